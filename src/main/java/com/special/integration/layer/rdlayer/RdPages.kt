/*
 * Binds the title bar from the first child of the activity's content view, so callers run it after
 * setContentView with a layout holding the views that binding looks up.
 */
package com.special.integration.layer.rdlayer

import android.app.Activity
import android.view.ViewGroup
import com.zalsator.a5.lexiaotu.databinding.IncludeEscTitleBinding

/**
 * 这些页面共用的标题栏：返回键关闭页面
 */
object RdPages {
    fun titleBar(activity: Activity, title: String) {
        val bar = IncludeEscTitleBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        bar.title.text = title
        bar.icon.setOnClickListener { activity.finish() }
    }
}
