/*
 * Binds a HomeInfo to a home list item: resId becomes the content view's background, and title and
 * subtitle fill two text views. Pending work is kept as bits in mDirtyFlags, with 0x1 set by
 * setInfo and 0x2 by invalidateAll. executeBindings reads and clears these bits under a lock and
 * writes all three views when either bit is set.
 */
package com.zalsator.a5.lexiaotu.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.zalsator.a5.lexiaotu.R
import com.zalsator.a5.lexiaotu.layer.clayer.home.join.HomeInfo

class ItemHomeBindingImpl : ItemHomeBinding {

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts?

        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            // Views with ids ads and btn go to binding slots 4 and 5, which the private
            // constructor passes to the superclass.
            sViewsWithIds = SparseIntArray();
            sViewsWithIds.put(R.id.ads, 4);
            sViewsWithIds.put(R.id.btn, 5);
        }
    }
    // views
    private val mboundView0: LinearLayout?
    private val mboundView2: TextView?
    private val mboundView3: TextView?

    private var mDirtyFlags: Long = -0x1L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?, root: View?,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 0,
        bindings[4] as FrameLayout?,
        bindings[1] as LinearLayout?,
        bindings[5] as View?
    ) {
        // Tags on the mapped views are cleared after lookup.
        this.content!!.setTag(null)
        this.mboundView0 = bindings[0] as LinearLayout?
        this.mboundView0!!.setTag(null)
        this.mboundView2 = bindings[2] as TextView?
        this.mboundView2!!.setTag(null)
        this.mboundView3 = bindings[3] as TextView?
        this.mboundView3!!.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, but executeBindings tests 0x3, so any earlier 0x1 bit is
            // covered by this one.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable fields are bound, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Variable id 1 is info; any other id returns false to report that it was not handled.
        if (1 == variableId) {
            setInfo(variable as HomeInfo?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setInfo(Info: HomeInfo?) {
        this.mInfo = Info
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Clearing inside the lock means a setInfo during binding sets a fresh bit and
            // requests another pass.
            mDirtyFlags = 0
        }
        val javaLangStringInfoSubtitle: String?
        val infoResId: Int
        val infoTitle: String?
        val info: HomeInfo? = this.mInfo

        // For example, after only setInfo the flags are 0x1, and 0x1 and 0x3 gives 0x1, so the
        // views update; with flags 0 nothing is written.
        if (dirtyFlags and 0x3L != 0L) {
            if (info != null) {
                infoResId = info.resId
                infoTitle = info.title
                javaLangStringInfoSubtitle = info.subtitle
            } else {
                // A null info binds background 0 and null texts, clearing the item.
                infoResId = 0
                infoTitle = null
                javaLangStringInfoSubtitle = null
            }
        } else {
            infoResId = 0
            infoTitle = null
            javaLangStringInfoSubtitle = null
        }
        if (dirtyFlags and 0x3L != 0L) {
            this.content!!.setBackgroundResource(infoResId)
            TextViewBindingAdapter.setText(this.mboundView2, infoTitle)
            TextViewBindingAdapter.setText(this.mboundView3, javaLangStringInfoSubtitle)
        }
    }
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
