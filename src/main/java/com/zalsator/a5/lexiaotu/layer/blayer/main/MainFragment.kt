/*
 * Hosts a bottom navigation bar of four radio tabs and swaps the content area to match the checked
 * tab. initView binds the navigation include from the root view, registers this fragment as the
 * change listener and checks the first tab, so onCheckedChanged shows the home page during setup.
 * Each tab builds its page through ARouter the first time it is chosen and reuses that cached
 * instance afterwards. switchFragment passes the page on and records it as currentFragment for the
 * next swap. Events posted to this fragment's own route can replace the content area with any
 * routed fragment, or check the first or second tab from outside.
 */
package com.zalsator.a5.lexiaotu.layer.blayer.main

import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalsator.a5.lexiaotu.R
import com.zalsator.a5.lexiaotu.databinding.FragmentMainBinding
import com.zalsator.a5.lexiaotu.databinding.IncludeNavigationbarBinding
import com.special.integration.layer.alayer.main.assist.MainContract
import com.special.integration.layer.alayer.main.assist.MainPresenter
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment

/**
 * This path must match the one compared in onEvent, because events posted to any other path are
 * ignored.
 */
@Route(path = "/App/Blayer/Main")
class MainFragment <M : MainContract.Model, V : MainContract.View, P : MainContract.Presenter<M, V, I>,
        B : FragmentMainBinding, I : BaseInfo> : MVPFragment<M, V, P, B, I>(), MainContract.View, RadioGroup.OnCheckedChangeListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }


    /**
     * The listener is registered before the first tab is checked, so that check fires
     * onCheckedChanged and the home page appears at once; in the reverse order nothing would be
     * shown until the user tapped a tab.
     */
    override fun initView() {
        // 获取导航栏的binding
        this.bindingNav = IncludeNavigationbarBinding.bind(this.getBinding().root)
        // 监听选中的变化
        bindingNav.tabGroup.setOnCheckedChangeListener(this)
        // 默认选中第一个
        bindingNav.firstTab.isChecked = true
    }



    /**
     * 创建matter(中介者)层
     *
     * @return P
     */
    override fun createPresenter(): P {
        // MainPresenter is built on the hosting activity, not this fragment, and the unchecked
        // cast fits it to the generic P.
        return MainPresenter(this.requireActivity()) as P
    }



    /**
     * 导航栏的binding
     */
    lateinit var bindingNav: IncludeNavigationbarBinding

    /**
     * 当前显示的Fragment
     */
    var currentFragment: Fragment? = null

    /**
     * 移步到首页
     */
    var homeFragment: Fragment? = null

    /**
     * 移步到所有
     */
    var allFragment: Fragment? = null

    /**
     * 移步到备忘录
     */
    var memoFragment: Fragment? = null

    /**
     * 移步到我的
     */
    var meFragment: Fragment? = null


    /**
     * 切换跳转Fragment
     *
     * @param fragment Fragment
     * @param path     String
     */
    fun switchFragment(fragment: Fragment, path: String) {
        // The old currentFragment is passed before it is overwritten, so the helper receives both
        // the leaving and the arriving page; on the first call the old one is null.
        Tool.switchFragment(this, currentFragment, fragment, path)
        currentFragment = fragment
    }



    /**
     * 事件监听
     *
     * @param eventAny EventAny<Any>?
     */
    override fun onEvent(eventAny: EventAny<Any>?) {
        //判断是否是自己发出的事件
        if (eventAny!!.getPath() == "/App/Blayer/Main") {
            when (eventAny.getKey()) {
                "Content" -> {
                    val s = eventAny.getValue() as String
                    // The value is used as an ARouter path, and a new fragment is built on every
                    // such event. It goes straight into content_layout without touching the tab
                    // cache or currentFragment.
                    val fragment =
                        ARouter.getInstance().build(s).navigation() as Fragment
                    val fragmentTransaction = Tool.beginTransaction(this)
                    fragmentTransaction.replace(R.id.content_layout, fragment)
                    // commitAllowingStateLoss lets the replacement go through even after the
                    // fragment's state has been saved.
                    fragmentTransaction.commitAllowingStateLoss()
                }

                "Checked" -> {
                    // Only "0" and "1" are handled, and any other value leaves the tabs unchanged.
                    // Checking a tab here runs onCheckedChanged just as a tap would.
                    when (eventAny.getValue() as String) {
                        "0" -> {
                            this.bindingNav.firstTab.isChecked = true
                        }
                        "1" -> {
                            this.bindingNav.secondTab.isChecked = true
                        }
                    }
                }
            }
        }
    }



    /**
     * 监听选中的键
     *
     * @param group RadioGroup?
     * @param checkedId Int
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val path: String
        val fragment: Fragment
        // Each branch creates its page only while the cached field is null. For example, choosing
        // All, then Home, then All builds the All page once and swaps the same instance back in.
        when (checkedId) {
            R.id.first_tab -> {
                path = "/App/Clayer/Home"
                if (homeFragment == null) {
                    homeFragment =
                        ARouter.getInstance().build("/App/Clayer/Home").navigation() as Fragment
                }
                fragment = homeFragment!!
            }

            R.id.second_tab -> {
                path = "/App/Clayer/All"
                if (allFragment == null) {
                    allFragment =
                        ARouter.getInstance().build("/App/Clayer/All").navigation() as Fragment
                }
                fragment = allFragment!!
            }

            R.id.third_tab -> {
                path = "/App/Clayer/Memo"
                if (memoFragment == null) {
                    memoFragment =
                        ARouter.getInstance().build("/App/Clayer/Memo").navigation() as Fragment
                }
                fragment = memoFragment!!
            }

            R.id.fourth_tab -> {
                path = "/App/Clayer/Me"
                if (meFragment == null) {
                    meFragment =
                        ARouter.getInstance().build("/App/Clayer/Me").navigation() as Fragment
                }
                fragment = meFragment!!
            }

            else -> {
                // An unknown id returns before switchFragment, so currentFragment keeps its
                // previous page.
                return
            }
        }
        switchFragment(fragment, path)
    }


    override fun onResume() {
        super.onResume()
        // The status bar is set again each time the fragment resumes, not only when it is first
        // created.
        Tool.setStatusBar(this.requireActivity(), true)
    }


}
