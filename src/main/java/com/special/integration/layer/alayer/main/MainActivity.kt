/*
 * Hosts the first page: once the base class has put the page layout into the shared base layout,
 * initView adds a routed fragment, and onEvent shows a placeholder ad for matching events. The
 * base class binds the page with ActivityMainBinding, the bound of type parameter B.
 */
package com.special.integration.layer.alayer.main

import androidx.fragment.app.Fragment
import ad.PlaceholderAd
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.special.integration.external.ad.ADInfo
import com.special.integration.layer.alayer.main.assist.MainContract
import com.special.integration.layer.alayer.main.assist.MainPresenter
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.zalsator.a5.lexiaotu.R
import com.zalsator.a5.lexiaotu.databinding.ActivityMainBinding

/**
 * 启动页面：显示主Fragment，并接收各页面发来的广告位
 */
@Route(path = "/Irp/Alayer/Main")
class MainActivity<M : MainContract.Model, V : MainContract.View, P : MainContract.Presenter<M, V, I>,
        B : ActivityMainBinding, I : BaseInfo> : MVPActivity<M, V, P, B, I>(), MainContract.View {

    override fun initBindLayout(): Int = R.layout.activity_main

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter(): P = MainPresenter(this) as P

    override fun initView() {
        val fragment = ARouter.getInstance().build("/App/Blayer/Main").navigation() as Fragment
        supportFragmentManager.beginTransaction().add(R.id.main_content, fragment).commit()
    }

    override fun onEvent(eventAny: EventAny<Any>?) {
        // Every posted event reaches every registered page, so both path and key are checked; a
        // matching value that is not an ADInfo throws ClassCastException.
        if (eventAny!!.getPath() == "/Irp/Alayer/Main" && eventAny.getKey() == "AD") {
            PlaceholderAd.show(eventAny.getValue() as ADInfo)
        }
    }
}
