/*
 * Lists saved memos and opens an input overlay for adding one. initView wires the add button and
 * posts an ad event on the first run only. It then calls loadMemos, which reads the memo table
 * into a new MemoAdapter and toggles the empty view; a "Refresh" event reruns loadMemos. The add
 * button builds a SelectLayer once and places it above the fragment's root. On every tap it gives
 * the layer a fresh MemoSaveListener and plays the show animations.
 */
package com.zalsator.a5.lexiaotu.layer.clayer.memo

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalsator.a5.lexiaotu.R
import com.zalsator.a5.lexiaotu.databinding.FragmentMemoBinding
import com.zalsator.a5.lexiaotu.external.sql.Memo
import com.zalsator.a5.lexiaotu.external.sql.MemoService
import com.zalsator.a5.lexiaotu.external.view.select.SelectLayer
import com.zalsator.a5.lexiaotu.external.view.select.Tool
import com.zalsator.a5.lexiaotu.layer.clayer.memo.join.MemoAdapter
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import java.util.Stack

@Route(path = "/App/Clayer/Memo")
class MemoFragment<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>,
        B : FragmentMemoBinding, I : BaseInfo> : MVPFragment<M, V, P, B, I>(), MVPContract.View,
    View.OnClickListener, MemoAdapter.Item {

    companion object{
        /**
         * Shared by all instances in the process. It is cleared after the first initView posts the
         * ad event, so later or recreated fragments skip that post.
         */
        var adShown = true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_memo
    }

    override fun createPresenter(): P {
        return BasePresenter<M, V, I>(requireActivity(), 0) as P
    }

    override fun initView() {
        binding.memoAdd.setOnClickListener(this)

        if (adShown){
            val layout = bindingBaseView.root.findViewById<FrameLayout>(R.id.ad_layout)
            EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(requireActivity(),layout!!,"/App/Clayer/Home"))

            adShown = false
        }

        loadMemos()
    }

    /**
     * Each call opens a readable database through a new MemoService and copies every row, in
     * cursor order, into a fresh Stack. A new adapter then replaces whatever the recycler view
     * held before.
     */
    fun loadMemos() {
        val service = MemoService(requireContext())
        val items = Stack<Memo>()
        val db = service.dbHelper.readableDatabase
        val cursor = db.rawQuery("select * from memo", null)
        while (cursor.moveToNext()) {
            // getColumnIndex returns -1 for an absent column, so the table needs id, name and
            // value columns.
            val id = cursor.getInt(cursor.getColumnIndex("id"))
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val value = cursor.getString(cursor.getColumnIndex("value"))

            // Name and value must be non-null; a NULL in either column throws here, before the
            // adapter is built.
            items.add(Memo(id, name!!, value!!))
        }
        cursor.close()
        MemoAdapter(this, binding.recyclerView, items, this)

        // For example, three rows hide allNull, and an empty table shows it.
        if (items.size > 0) {
            binding.allNull.visibility = View.GONE
        } else {
            binding.allNull.visibility = View.VISIBLE
        }
    }

    override fun onEvent(any: EventAny<Any>?) {
        // Only the "Refresh" key on this path reloads; other keys and paths are ignored.
        if (any!!.getPath() == "/App/Clayer/All") {
            when (any.getKey()) {
                "Refresh" -> loadMemos()
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.memoAdd -> {
                // Only the first tap builds the layer; later taps reuse the cached selectLayer, so
                // its views and listeners are wired once.
                if (null == selectLayer) {//创建选择框
                    val context = requireContext()
                    val root = binding.root
                    val layer = SelectLayer(context)
                    layer.layerContext = context
                    layer.removeAllViews()
                    // The inflated layout's views are looked up by numeric resource ids. The layer
                    // itself receives clicks from the two texts, the input panel and one more
                    // container.
                    layer.contentView = LayoutInflater.from(context).inflate(2131428196, null, true)
                    layer.backdrop = layer.contentView.findViewById<LinearLayout>(2131231725)
                    layer.panel = layer.contentView.findViewById<LinearLayout>(2131231870)
                    val firstText = layer.contentView.findViewById<TextView>(2131230955)
                    val secondText = layer.contentView.findViewById<TextView>(2131230880)
                    layer.input = layer.contentView.findViewById<EditText>(2131232705)
                    layer.inputPanel = layer.contentView.findViewById<View>(2131232708)
                    layer.contentView.findViewById<LinearLayout>(2131231727).setOnClickListener(layer)
                    firstText.setOnClickListener(layer)
                    secondText.setOnClickListener(layer)
                    layer.inputPanel.setOnClickListener(layer)
                    layer.addView(layer.contentView, 0)
                    // Wrap the fragment's root in a FrameLayout so the layer can be drawn above it
                    if (root != null) {
                        val layoutParams = root.layoutParams
                        val parent = root.parent
                        val container: ViewGroup = FrameLayout(context)
                        val parentGroup = parent as ViewGroup
                        // The container takes root's place at the same index with the same layout
                        // params, so sibling order and sizing are unchanged. The layer is added
                        // after root, so it draws on top. The cast throws if root has no parent
                        // yet.
                        val index = parentGroup.indexOfChild(root)
                        parentGroup.removeView(root)
                        parentGroup.addView(container, index, layoutParams)
                        container.addView(root)
                        container.addView(layer)
                        parentGroup.invalidate()
                    }
                    selectLayer = layer
                }
                val layer = selectLayer!!
                // Replaced on every click with a listener that saves into this fragment.
                layer.listener = MemoSaveListener(this)
                layer.visibility = View.VISIBLE
                // Alpha 85 of 255 gives a black backdrop at about 33% opacity.
                layer.backdrop.setBackgroundColor(Color.argb(85, 0, 0, 0))
                layer.panel.visibility = View.VISIBLE
                val layerContext = layer.layerContext
                layer.panel.startAnimation(AnimationUtils.loadAnimation(layerContext, 2130772047))
                layer.inputPanel.visibility = View.VISIBLE
                layer.inputPanel.startAnimation(AnimationUtils.loadAnimation(layerContext, 2130772046))
                Tool.animate(layer.backdrop, Tool.startValue, Tool.endValue)
            }
            else -> {
            }
        }

    }

    /**
     * Null until the first memoAdd tap; every later tap reuses it.
     */
    var selectLayer: SelectLayer? = null

}
