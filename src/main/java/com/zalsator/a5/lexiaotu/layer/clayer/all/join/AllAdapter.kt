/*
 * Shows a stack of Ljuyin recordings as a vertical list and attaches itself to the given
 * RecyclerView as soon as it is built. Each row shows the head view only at the first position and
 * the end view only at the last. Tapping a row's edit button creates one EditLayer for the owning
 * fragment on first use, places it over the fragment's content, and then shows it for the tapped
 * recording with a dimmed backdrop and animations. Tapping a row's content opens the play route
 * with that recording's id and dispatches it through the fragment with code 10.
 */
package com.zalsator.a5.lexiaotu.layer.clayer.all.join

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.zalsator.a5.lexiaotu.databinding.ItemAllBinding
import com.zalsator.a5.lexiaotu.external.sql.Ljuyin
import com.zalsator.a5.lexiaotu.external.view.select.EditLayer
import com.zalsator.a5.lexiaotu.external.view.select.Tool
import com.zalsator.a5.lexiaotu.layer.clayer.all.AllFragment
import com.zalsator.a5.lexiaotu.layer.clayer.all.AllEditListener
import java.util.Stack

class AllAdapter(
    private val fragment: AllFragment<*, *, *, *, *>,
    recyclerView: RecyclerView,
    private val items: Stack<Ljuyin>,
    private val item: Item
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * An empty marker type; the click handlers cast the object passed as item to AllFragment, so
     * callers must pass an AllFragment here or a tap throws ClassCastException.
     */
    interface Item {
    }

    /**
     * Setting both the layout manager and the adapter here means constructing the adapter is all a
     * caller needs to do to fill the list.
     */
    init {
        recyclerView.layoutManager =
            LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = this
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemAllBinding.inflate(fragment.requireActivity().layoutInflater, parent, false)
        val view: View = binding.root
        return ContentHolder(binding, view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is ContentHolder) {
            val info = items[position]
            val binding = holder.binding
            binding!!.info = info
            // With three items, position 0 shows the head, position 2 shows the end, and position
            // 1 shows neither; with a single item, row 0 shows both.
            if (position == 0) {
                binding!!.head.visibility = View.VISIBLE
            } else {
                binding!!.head.visibility = View.GONE
            }
            if (position == items.size - 1) {
                binding!!.end.visibility = View.VISIBLE
            } else {
                binding!!.end.visibility = View.GONE
            }
            binding!!.edit.setOnClickListener {
                val owner = item as AllFragment<*, *, *, *, *>
                // The layer is stored on the fragment, so it is built on the first edit tap and
                // reused on every later tap.
                if (owner.editLayer == null) {
                    // Build the edit layer once and wrap the fragment's root in a FrameLayout so the layer overlays it
                    val context = owner.requireContext()
                    val root: View? = owner.binding.root
                    val layer = EditLayer(context)
                    layer.layerContext = context
                    layer.removeAllViews()
                    val contentView = LayoutInflater.from(context).inflate(2131428192, null, true)
                    layer.contentView = contentView
                    layer.backdrop = contentView.findViewById<LinearLayout>(2131231725)
                    layer.panel = contentView.findViewById<LinearLayout>(2131231870)
                    val textView = contentView.findViewById<TextView>(2131230880)
                    val panelView = contentView.findViewById<View>(2131232708)
                    layer.panelView = panelView
                    // The layer is the click listener for every control in the panel, so it
                    // decides what each tap does.
                    panelView.setOnClickListener(layer)
                    contentView.findViewById<LinearLayout>(2131231727).setOnClickListener(layer)
                    textView.setOnClickListener(layer)
                    contentView.findViewById<TextView>(2131231908).setOnClickListener(layer)
                    contentView.findViewById<TextView>(2131230916).setOnClickListener(layer)
                    layer.addView(contentView, 0)
                    // If the fragment has no root view, the layer is still saved but never joins
                    // the view hierarchy.
                    if (root != null) {
                        val layoutParams = root.layoutParams
                        val parent = root.parent as ViewGroup
                        val group = FrameLayout(context)
                        // Keeping the index and the old layout params lets the new FrameLayout
                        // take the root's exact slot in its parent.
                        val index = parent.indexOfChild(root)
                        // A view can have only one parent, so the root must be detached before it
                        // goes into the FrameLayout.
                        parent.removeView(root)
                        parent.addView(group, index, layoutParams)
                        group.addView(root)
                        // The layer is added after the root, so it draws above the fragment's
                        // content.
                        group.addView(layer)
                        parent.invalidate()
                    }
                    owner.editLayer = layer
                }
                val layer = owner.editLayer!!
                val listener = AllEditListener(owner)
                // The recording and listener are set on every tap, so the shared layer always
                // works on the row that was tapped last.
                layer.recording = info
                layer.listener = listener
                layer.visibility = View.VISIBLE
                // An alpha of 85 out of 255 gives black at about one-third opacity behind the
                // panel.
                layer.backdrop.setBackgroundColor(Color.argb(85, 0, 0, 0))
                layer.panel.visibility = View.VISIBLE
                val layerContext = layer.layerContext
                layer.panel.startAnimation(AnimationUtils.loadAnimation(layerContext, 2130772047))
                layer.panelView!!.visibility = View.VISIBLE
                layer.panelView!!.startAnimation(AnimationUtils.loadAnimation(layerContext, 2130772046))
                Tool.animate(layer.backdrop, Tool.startValue, Tool.endValue)
            }
            binding!!.content.setOnClickListener {
                // The id is sent as a string under the key fileID.
                val postcard = ARouter.getInstance().build("/App/RDLAYER/Play")
                    .withString("fileID", info.id.toString())
                (item as AllFragment<*, *, *, *, *>).dispatch(postcard, 10)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * binding is nullable here, but onBindViewHolder dereferences it with !!, so it must be
     * non-null.
     */
    inner class ContentHolder(val binding: ItemAllBinding?, view: View?) :
        RecyclerView.ViewHolder(view!!)
}
