/*
 * Lists every row of the ljuyin table in a RecyclerView and shows an empty-state view when there
 * are none. initView posts an ad request at most once while the companion flag stays false, then
 * loads the list. A "Refresh" event sent to this route reloads it. loadList reads all rows through
 * LjuyinService, turns them into Ljuyin objects and hands them to AllAdapter, with this fragment
 * as the item callback. The listener classes at the bottom rename or delete entries and then call
 * loadList so the view matches the database, or forward selected values to the editor route.
 */
package com.zalsator.a5.lexiaotu.layer.clayer.all

import android.database.Cursor
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalsator.a5.lexiaotu.R
import com.zalsator.a5.lexiaotu.databinding.FragmentAllBinding
import com.zalsator.a5.lexiaotu.external.sql.Ljuyin
import com.zalsator.a5.lexiaotu.external.sql.LjuyinService
import com.zalsator.a5.lexiaotu.external.view.Hint
import com.zalsator.a5.lexiaotu.external.view.select.EditLayer
import com.zalsator.a5.lexiaotu.layer.clayer.all.join.AllAdapter
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import java.util.Stack

/**
 * 全部列表页面
 * @param M : MVPContract.Model
 * @param V : MVPContract.View
 * @param P : MVPContract.Presenter<M, V, I>
 * @param B : FragmentAllBinding
 * @param I : BaseInfo
 */
@Route(path = "/App/Clayer/All")
class AllFragment<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>,
        B : FragmentAllBinding, I : BaseInfo> : MVPFragment<M, V, P, B, I>(), MVPContract.View, View.OnClickListener,
        AllAdapter.Item {


    /**
     * 获取布局ID
     * @return Int
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_all
    }


    /**
     * The flag lives in the companion object, so every instance shares it and a recreated fragment
     * does not request the ad again.
     */
    companion object {
        /**
         * 显示广告
         */
        private var adShown = true
    }


    /**
     * 初次运行
     */
    override fun initView() {
        // 显示广告
        if (adShown) {
            val adLayout = this.bindingBaseView.root.findViewById<FrameLayout>(R.id.ad_layout)
            val adInfo = ADInfo(this.requireActivity(), adLayout!!, "/App/Clayer/Home")
            // The ad is requested by posting an event to another route rather than shown here. The
            // flag is cleared right after posting, whatever happens to the request.
            EventAny.post("/Irp/Alayer/Main", "AD", adInfo)
            adShown = false
        }

        loadList()
    }

    /**
     * 创建matter(中介者)层
     *
     * @return P
     */
    override fun createPresenter(): P {
        // A plain BasePresenter is enough for this page, and the unchecked cast fits it to the
        // generic P.
        @Suppress("UNCHECKED_CAST")
        return BasePresenter<M, V, I>(this.requireActivity(), 0) as P
    }

    /**
     * The delete listeners dismiss this window through ?., so nothing happens while it is null.
     */
    var popupWindow: PopupWindow? = null
    var editLayer: EditLayer? = null
    /**
     * Each call starts from scratch with a new service, a full query and a new adapter bound to
     * the recycler view, so any change can simply be followed by a call to this method.
     */
    fun loadList() {
        val ljuyinService = LjuyinService(this.requireContext())
        val recordings = Stack<Ljuyin>()
        val db = ljuyinService.dbHelper.readableDatabase
        // Columns are looked up by name, so the table needs id, name, alias, duration, size and
        // date columns. Rows arrive in the order the query returns them.
        val cursor: Cursor = db.rawQuery("select * from ljuyin", null)
        while (cursor.moveToNext()) {
            val id = cursor.getInt(cursor.getColumnIndex("id"))
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val alias = cursor.getString(cursor.getColumnIndex("alias"))
            val duration = cursor.getString(cursor.getColumnIndex("duration"))
            val size = cursor.getString(cursor.getColumnIndex("size"))
            val date = cursor.getString(cursor.getColumnIndex("date"))
            // Every text value is asserted non-null, so a null in any of those columns throws
            // here. The Stack serves only as a list, with items appended in cursor order.
            recordings.add(Ljuyin(name!!, alias!!, duration!!, size!!, id, date!!))
        }
        cursor.close()
        this.getBinding().also {
            AllAdapter(this, it.recyclerView, recordings, this)
            // For example, zero rows make allNull visible, and a single row hides it again.
            if (recordings.size <= 0) {
                it.allNull.visibility = View.VISIBLE
            } else {
                it.allNull.visibility = View.GONE
            }
        }
    }

    override fun onClick(view: View) {
        // 目前没有需要处理的点击
        when (view.id) {
        }
    }

    /**
     * 事件监听
     *
     * @param eventAny EventAny<Any>?
     */
    override fun onEvent(eventAny: EventAny<Any>?) {
        //判断是否是自己发出的事件
        if (eventAny!!.getPath() == "/App/Clayer/All") {
            // Refresh is the only key handled, and it reloads the whole list from the database.
            when (eventAny.getKey()) {
                "Refresh" -> {
                    this.loadList()
                }
            }
        }
    }

    /**
     * 自动注入他传递的数
     */
    @JvmField
    @Autowired(name = "title")
    var title: String = "识别导出"
}

/**
 * Collects only the map's values, in the map's iteration order, and posts them to the editor route
 * under "Output". An empty selection posts nothing.
 */
class AllEditListener(val fragment: AllFragment<*, *, *, *, *>?) :
    EditLayer.SelectListener {
    override fun confirm(selectedMap: MutableMap<Int, String>) {
        if (selectedMap.isNotEmpty()) {
            val list = ArrayList<String>()
            for ((_, value) in selectedMap) {
                list.add(value)
            }
            EventAny.post("/App/Clayer/Editor", "Output", list)
        }
    }
}

class RenameAction(
    val fragment: AllFragment<*, *, *, *, *>,
    val recording: Ljuyin
) :
    Hint.Companion.RenameListener {
    override fun confirm(name: String) {
        val ljuyinService = LjuyinService(fragment.requireContext())
        // Only the alias column is updated, so the stored name stays as it was. On success the
        // list reloads to show the new alias, and otherwise a hint dialog reports the error.
        if (ljuyinService.update("alias", name, recording.id)) {
            fragment.loadList()
        } else {
            Hint.show(fragment.requireActivity(), "重命名时错误", "提交结果", "确定")
        }
    }

}

class DeleteConfirmListener(
    private val fragment: AllFragment<*, *, *, *, *>,
    private val item: Ljuyin
) : View.OnClickListener {
    /**
     * The row is deleted before the reload so the rebuilt list no longer contains it, and the
     * popup closes afterwards.
     */
    override fun onClick(v: View) {
        LjuyinService(fragment.requireContext()).delete(item.id)
        fragment.loadList()
        fragment.popupWindow?.dismiss()
    }
}

class DeleteCancelListener(private val fragment: AllFragment<*, *, *, *, *>) :
    View.OnClickListener {
    /**
     * Cancelling only closes the popup and leaves the list and database untouched.
     */
    override fun onClick(v: View) {
        fragment.popupWindow?.dismiss()
    }
}
