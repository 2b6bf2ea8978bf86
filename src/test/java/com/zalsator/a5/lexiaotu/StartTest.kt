package com.zalsator.a5.lexiaotu

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The texts of the shown views, in tree order. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Starts the activity that the manifest's launcher intent names, as the device would. */
fun launch(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** README's start command: prints what the main screen shows. */
    @Test
    fun launcherShowsMainFragmentWithHomeModes() {
        val texts = shownTexts(launch().window.decorView)
        println(texts.joinToString("\n"))
        assertTrue(texts.toString(), texts.containsAll(listOf("首页", "全部", "备忘录", "我的", "人声模式", "音乐模式", "默认模式")))
    }
}
