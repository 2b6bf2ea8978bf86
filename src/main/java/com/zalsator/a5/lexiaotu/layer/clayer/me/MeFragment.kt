/*
 * Shows the settings screen. initView builds five MeInfo rows and passes them to MeAdapter, which
 * displays them and handles taps by title. The fragment is registered with ARouter under
 * "/App/Clayer/Me" and serves as both the adapter's host and its listener.
 */
package com.zalsator.a5.lexiaotu.layer.clayer.me

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalsator.a5.lexiaotu.R
import com.zalsator.a5.lexiaotu.databinding.FragmentMeBinding
import com.zalsator.a5.lexiaotu.layer.clayer.me.join.MeAdapter
import com.zalsator.a5.lexiaotu.layer.clayer.me.join.MeInfo
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import java.util.Stack

@Route(path = "/App/Clayer/Me")
class MeFragment<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>,
        B : FragmentMeBinding, I : BaseInfo> : MVPFragment<M, V, P, B, I>(), MVPContract.View,
    View.OnClickListener, MeAdapter.Item {

    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }

    /**
     * The cast to P is unchecked because of type erasure, so nothing is verified at runtime here.
     */
    override fun createPresenter(): P {
        return BasePresenter<M, V, I>(requireActivity(), 0) as P
    }

    override fun initView() {
        val items = Stack<MeInfo>()
        items.add(MeInfo(R.drawable.ic_edit, "问题反馈", ""))
        items.add(MeInfo(R.drawable.ic_idcard, "用户协议", ""))
        items.add(MeInfo(R.drawable.ic_about_us, "隐私政策", ""))
        items.add(MeInfo(R.drawable.ic_file, "个人信息清单", ""))
        // The version row's value is "V" plus the installed versionName, for example 2.0.1 gives
        // "V2.0.1"; the other rows have empty values.
        items.add(MeInfo(R.drawable.ic_news, "当前版本", "V" + requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName))
        // The instance is not kept because the adapter's init attaches it to the recycler view.
        MeAdapter(this, binding.recyclerView, items, this)
    }

    override fun onEvent(any: EventAny<Any>?) {
        if (any!!.getPath() == "/App/Clayer/Me") {

        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            else -> {
            }
        }
    }

}
