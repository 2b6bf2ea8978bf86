/*
 * Binds the settings rows to a RecyclerView and turns taps into navigation. Building the adapter
 * installs a three-column GridLayoutManager and sets the adapter on the recycler view. Each bind
 * inflates an ItemMeBinding, assigns the row's MeInfo and attaches a click handler. That handler
 * matches the title against fixed strings and hands an ARouter postcard, or a bare path, to the
 * fragment's dispatch with 0.
 */
package com.zalsator.a5.lexiaotu.layer.clayer.me.join

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.zalsator.a5.lexiaotu.databinding.ItemMeBinding
import com.zalsator.a5.lexiaotu.layer.clayer.me.MeFragment
import java.util.Stack

class MeAdapter(private val fragment: MeFragment<*, *, *, *, *>,
                recyclerView:RecyclerView,
                private val items:Stack<MeInfo>,
                private val listener:Item
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Has no members. The click handler casts the listener to MeFragment, so any other
     * implementation throws ClassCastException on tap.
     */
    interface Item

    init {
        val manager = GridLayoutManager(fragment.requireContext(),3)
        // Every item spans one of the three columns, so the five MeFragment rows fill two rows:
        // three, then two.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int { return 1 }
        }
        recyclerView.layoutManager = manager
        recyclerView.adapter = this
    }

    override fun getItemCount(): Int {return items.size}

    override fun onCreateViewHolder(parent: ViewGroup,viewType:Int):RecyclerView.ViewHolder {
        val binding =ItemMeBinding.inflate(fragment.layoutInflater,parent,false)
        return ContentHolder(binding,binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentHolder) {
            val info = items[position]
            holder.binding.info = info
            // A new listener is set on every bind and replaces the one left by the row's previous
            // item, so a recycled row opens the entry it now shows.
            holder.binding.root.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View) {
                    val fragment = listener as MeFragment<*, *, *, *, *>
                    when (fragment::class.java) {
                        else -> {
                            // Titles must equal the strings MeFragment puts in its rows; any other
                            // title does nothing. The web entries pass a title and a content
                            // address, either a bundled asset file or a remote page.
                            when (info.title) {
                                "问题反馈" -> {
                                    fragment.dispatch(ARouter.getInstance()
                                        .build("/Irp/RDLAYER/FeedBack").withString("title",info.title),0)}
                                "用户协议" -> {
                                    fragment.dispatch(ARouter.getInstance()
                                        .build("/Irp/RDLAYER/Web").withString("title",info.title)
                                        .withString("content","file:///android_asset/用户协议.html"),0)}
                                "隐私政策" -> {
                                    fragment.dispatch(ARouter.getInstance()
                                        .build("/Irp/RDLAYER/Web").withString("title",info.title)
                                        .withString("content","http://download.example/隐私协议/app.html"),0)
                                }
                                "个人信息清单" -> {
                                    fragment.dispatch(ARouter.getInstance()
                                        .build("/Irp/RDLAYER/Web").withString("title",info.title)
                                        .withString("content","file:///android_asset/user_info.html"),0)
                                }
                                "当前版本" -> {
                                    // Unlike the other entries, this one passes the route path
                                    // itself rather than a built postcard.
                                    fragment.dispatch("/Irp/RDLAYER/Aboutus",0)
                                }
                                else -> {

                                }
                            }

                        }
                    }
                }
            })
        }
    }

    inner class ContentHolder(val binding: ItemMeBinding,view:View): RecyclerView.ViewHolder(view) {

    }
}
