/*
 * Home screen fragment, reached by the route "/App/Clayer/Home", that lists three fixed recording
 * modes. initView builds the mode entries, each with an icon, a Chinese title and a subtitle, in
 * display order. It then hands them to HomeAdapter, which attaches itself to the layout's
 * RecyclerView. The fragment passes itself as the adapter's Item, and the adapter casts it back to
 * call dispatch when a row is tapped. The title field is filled from the route arguments by the
 * injector class in this package.
 */
package com.zalsator.a5.lexiaotu.layer.clayer.home

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalsator.a5.lexiaotu.R
import com.zalsator.a5.lexiaotu.databinding.FragmentHomeBinding
import com.zalsator.a5.lexiaotu.layer.clayer.home.join.HomeAdapter
import com.zalsator.a5.lexiaotu.layer.clayer.home.join.HomeInfo
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import java.util.Stack

@Route(path = "/App/Clayer/Home")
class HomeFragment<M : MVPContract.Model,
        V : MVPContract.View,
        P : MVPContract.Presenter<M, V, I>,
        B : FragmentHomeBinding,
        I : BaseInfo> :
    MVPFragment<M, V, P, B, I>(),
    MVPContract.View, View.OnClickListener,
    HomeAdapter.Item {
    /**
     * JvmField exposes title as a plain field, so the injector can assign it directly.
     */
    @JvmField
    @Autowired(name = "title")
    var title: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {
        // Insertion order sets row order: voice mode, music mode, then default mode, shown after
        // the adapter's top row.
        val items = Stack<HomeInfo>()
        items.add(
            HomeInfo(
                R.drawable.admin,
                "人声模式",
                "高解析度人声，增强降噪"
            )
        )
        items.add(
            HomeInfo(
                R.drawable.music,
                "音乐模式",
                "专为创作者打造，全场景录制"
            )
        )
        items.add(
            HomeInfo(
                R.drawable.file,
                "默认模式",
                "通用录制设置，兼容性最佳"
            )
        )
        val recyclerView = binding.recyclerView
        // The fragment is passed twice: once for context and inflation, and once as the Item the
        // adapter casts back when a row is clicked.
        HomeAdapter(this, recyclerView, items, this)
    }

    /**
     * Builds a BasePresenter with the activity and 0 and returns it through an unchecked cast to
     * P.
     */
    override fun createPresenter(): P {
        return BasePresenter<MVPContract.Model, MVPContract.View, MVPContract.Presenter<MVPContract.Model, MVPContract.View, BaseInfo>>(
            requireActivity(),
            0
        ) as P
    }

    /**
     * No view id has its own branch, so every click reaches the empty else branch and does
     * nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            else -> {}
        }
    }
}
