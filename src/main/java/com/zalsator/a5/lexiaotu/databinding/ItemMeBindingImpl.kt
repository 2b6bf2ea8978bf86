/*
 * Binds a MeInfo to a four-view item: resId sets the image, and title and value fill two text
 * views. Dirty bits live in mDirtyFlags, where setInfo sets 0x1 and invalidateAll sets 0x2.
 * executeBindings snapshots and clears them under a lock, then rewrites all three bound views when
 * either bit is set.
 */
package com.zalsator.a5.lexiaotu.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.zalsator.a5.lexiaotu.layer.clayer.me.join.MeInfo

class ItemMeBindingImpl : ItemMeBinding {

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?

        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            sViewsWithIds = null
        }
    }
    // views
    private val mboundView1: ImageView?
    private val mboundView2: TextView?
    private val mboundView3: TextView?

    private var mDirtyFlags: Long = -0x1L

    /**
     * 4 slots: root layout, image view and two text views.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?, root: View?,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 0,
        bindings[0] as LinearLayout?
    ) {
        this.mboundView1 = bindings[1] as ImageView?
        this.mboundView1!!.setTag(null)
        this.mboundView2 = bindings[2] as TextView?
        this.mboundView2!!.setTag(null)
        this.mboundView3 = bindings[3] as TextView?
        this.mboundView3!!.setTag(null)
        // The root's tag is cleared too, before setRootTag replaces it.
        this.root!!.setTag(null)
        setRootTag(root)
        // Starts with bit 0x2 set so the first pass binds the current info, including null.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True whenever any bit remains, including the initial all-ones value before the first
            // pass.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Overwrites the flags; any 0x1 bit it drops is covered because executeBindings
            // accepts either bit.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 1 (info) is accepted; others return false.
        if (1 == variableId) {
            setInfo(variable as MeInfo?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setInfo(Info: MeInfo?) {
        this.mInfo = Info
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Notifies property id 1 and requests a rebind, so the views update on the next binding
        // pass, not here.
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Snapshot and clear under the lock: a setInfo racing with binding leaves 0x1 set and
            // triggers another pass.
            mDirtyFlags = 0
        }
        val javaLangStringInfoTitle: String?
        var infoValue: String? = null
        val infoResId: Int
        val info: MeInfo? = this.mInfo
        // Example: invalidateAll alone gives 0x2, and 0x2 and 0x3 gives 0x2, so the views are
        // rewritten even though info is unchanged.
        if (dirtyFlags and 0x3L != 0L) {
            if (info != null) {
                infoResId = info.resId
                javaLangStringInfoTitle = info.title
                infoValue = info.value
            } else {
                // Null info binds image resource 0 and null texts, clearing the views.
                infoResId = 0
                javaLangStringInfoTitle = null
            }
        } else {
            infoResId = 0
            javaLangStringInfoTitle = null
        }
        if (dirtyFlags and 0x3L != 0L) {
            this.mboundView1!!.setImageResource(infoResId)
            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringInfoTitle)
            TextViewBindingAdapter.setText(this.mboundView3, infoValue)
        }
    }
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
