/*
 * Drives the launched app through MainFragment under Robolectric. start() launches the manifest's
 * launcher activity and takes its first fragment. tab() clicks a navigation button and returns the
 * single visible child page once the main looper has drained. open() turns the Intent that a click
 * started into a fully built activity. The tests cover tab switching and event-driven page
 * changes, the Home mode list, the Me grid and the pages it opens, and the ad placeholder text on
 * five screens.
 */
package com.zalsator.a5.lexiaotu.layer.blayer.main

import android.app.Activity
import android.content.ContentValues
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.special.integration.layer.rdlayer.AboutusActivity
import com.special.integration.layer.rdlayer.FeedBackActivity
import com.special.integration.layer.rdlayer.WebActivity
import com.special.synthesize.essential.EventAny
import com.zalsator.a5.lexiaotu.R
import com.zalsator.a5.lexiaotu.external.sql.LjuyinService
import com.zalsator.a5.lexiaotu.launch
import com.zalsator.a5.lexiaotu.layer.clayer.all.AllFragment
import com.zalsator.a5.lexiaotu.layer.clayer.home.HomeFragment
import com.zalsator.a5.lexiaotu.layer.clayer.home.join.HomeAdapter
import com.zalsator.a5.lexiaotu.layer.clayer.me.MeFragment
import com.zalsator.a5.lexiaotu.layer.clayer.memo.MemoFragment
import com.zalsator.a5.lexiaotu.layer.dlayer.luyin.LuyinActivity
import com.zalsator.a5.lexiaotu.layer.dlayer.play.PlayActivity
import com.zalsator.a5.lexiaotu.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {
    private lateinit var activity: Activity
    private lateinit var main: MainFragment<*, *, *, *, *>

    /**
     * Runs every queued main-looper task, including the fragment transactions that clicks and
     * events post.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start() {
        activity = launch()
        // Assumes the launcher activity is an AppCompatActivity whose first fragment is
        // MainFragment.
        main = (activity as AppCompatActivity).supportFragmentManager.fragments[0] as MainFragment<*, *, *, *, *>
    }

    private fun tab(view: View): Fragment {
        view.performClick()
        return shown()
    }

    private fun shown(): Fragment {
        idle()
        // single throws unless exactly one child page is visible, so every tab switch also checks
        // that the previous page was hidden.
        return main.childFragmentManager.fragments.single { it.isVisible }
    }

    /**
     * Every page read here keeps its list under the id recycler_view.
     */
    private fun rows(f: Fragment): RecyclerView = f.requireView().findViewById(R.id.recycler_view)

    /** Taps a view and builds the activity from the Intent the app started. */
    private fun open(view: View): Activity {
        view.performClick()
        // nextStartedActivity removes and returns the oldest unread started Intent. If the click
        // started nothing, reading intent.component below throws.
        val intent = shadowOf(activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    private fun ad(root: View) = shownTexts(root.findViewById(R.id.ad_layout))

    /** The four tabs show their pages, each built once; "Checked" and "Content" events switch pages. */
    @Test
    fun tabsAndEvents() {
        start()
        val nav = main.bindingNav
        val home = tab(nav.firstTab)
        assertTrue(home is HomeFragment<*, *, *, *, *>)
        assertTrue(tab(nav.secondTab) is AllFragment<*, *, *, *, *>)
        assertTrue(tab(nav.thirdTab) is MemoFragment<*, *, *, *, *>)
        val me = tab(nav.fourthTab)
        assertTrue(me is MeFragment<*, *, *, *, *>)
        // Tapping the first tab again returns the same instance, so pages are kept and hidden
        // rather than rebuilt.
        assertSame(home, tab(nav.firstTab))
        assertSame(me, tab(nav.fourthTab))
        // One child fragment per tab: four in all, with no duplicates from the repeated taps.
        assertEquals(4, main.childFragmentManager.fragments.size)
        EventAny.post("/App/Blayer/Main", "Checked", "1")
        assertTrue(nav.secondTab.isChecked && shown() is AllFragment<*, *, *, *, *>)
        EventAny.post("/App/Blayer/Main", "Checked", "0")
        assertTrue(nav.firstTab.isChecked)
        assertSame(home, shown())
        // A "Content" event with a route leaves only the Memo page, so the fragment count drops
        // from 4 to 1.
        EventAny.post("/App/Blayer/Main", "Content", "/App/Clayer/Memo")
        assertTrue(shown() is MemoFragment<*, *, *, *, *>)
        assertEquals(1, main.childFragmentManager.fragments.size)
    }

    /** Home shows a header and the three modes on their backgrounds; each opens the recorder. */
    @Test
    fun homeModesOpenRecorder() {
        start()
        val list = rows(tab(main.bindingNav.firstTab))
        // Four rows: one header at position 0 followed by the three mode rows.
        assertEquals(4, list.childCount)
        assertEquals(listOf("选择录音模式"), shownTexts(list.getChildAt(0)))
        val modes = listOf("人声模式" to R.drawable.admin, "音乐模式" to R.drawable.music, "默认模式" to R.drawable.file)
        // Mode i is read from child i + 1 because the header takes position 0.
        modes.forEachIndexed { i, (title, res) ->
            val content = list.getChildAt(i + 1).findViewById<View>(R.id.content)
            assertTrue(shownTexts(content).contains(title))
            // Robolectric's drawable shadow records the resource id a background was created from;
            // for example, 人声模式 must come from R.drawable.admin.
            assertEquals(res, shadowOf(content.background).createdFromResId)
            content.performClick()
            // Each read consumes its Intent, so every loop pass checks only its own click.
            assertEquals(LuyinActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    /** Me shows five entries in three columns with the version unclipped; each opens its page, whose back closes it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun meEntriesOpenTheirPages() {
        start()
        val list = rows(tab(main.bindingNav.fourthTab))
        // Three columns, so the five entries take two rows: three, then two.
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        val items = (0 until list.childCount).map { list.getChildAt(it) }
        // Only the first shown text of each item is compared; the fifth item also holds the
        // version text.
        assertEquals(listOf("问题反馈", "用户协议", "隐私政策", "个人信息清单", "当前版本"), items.map { shownTexts(it)[0] })
        val version = (items[4] as ViewGroup).children.filterIsInstance<TextView>().single { it.text == "V1.0.0" }
        // Checks that the view is at least as wide as the text's measured width. NATIVE graphics
        // mode measures with real fonts, so the comparison reflects real sizes.
        assertTrue(version.width >= version.paint.measureText("V1.0.0"))
        // Each Triple holds the expected activity, a text that must be shown, and the URL the web
        // view loaded, or null when the page has no web view. The fifth entry opens
        // AboutusActivity, titled 关于我们.
        val pages = listOf(
            Triple(FeedBackActivity::class.java, "问题反馈", null),
            Triple(WebActivity::class.java, "用户协议", "file:///android_asset/用户协议.html"),
            Triple(WebActivity::class.java, "隐私政策", "http://download.example/隐私协议/app.html"),
            Triple(WebActivity::class.java, "个人信息清单", "file:///android_asset/user_info.html"),
            Triple(AboutusActivity::class.java, "关于我们", null)
        )
        items.zip(pages).forEach { (item, page) ->
            val a = open(item)
            assertSame(page.first, a.javaClass)
            assertTrue(shownTexts(a.window.decorView).contains(page.second))
            page.third?.let { assertEquals(it, shadowOf(a.findViewById<WebView>(R.id.web_view)).lastLoadedUrl) }
            if (a is AboutusActivity) assertTrue(shownTexts(a.window.decorView).containsAll(listOf(a.getString(R.string.app_name), "V1.0.0")))
            // In every opened page, the icon view acts as back: tapping it must finish the
            // activity.
            a.findViewById<View>(R.id.icon).performClick()
            assertTrue(a.isFinishing)
        }
        assertTrue(RuntimeEnvironment.getApplication().assets.list("")!!.toList().containsAll(listOf("用户协议.html", "user_info.html")))
    }

    /** The ads of Home, All, Memo, the recorder and the player reach MainActivity and fill their slots. */
    @Test
    fun adSlotsShowPlaceholders() {
        // Sets each class's adShown field to true before launch. Passing null as the receiver
        // works because the field is static.
        for (c in listOf(HomeAdapter::class.java, AllFragment::class.java, MemoFragment::class.java))
            c.getDeclaredField("adShown").apply { isAccessible = true }.setBoolean(null, true)
        val app = RuntimeEnvironment.getApplication()
        // Writes a small a.amr into filesDir and registers it with ShadowMediaPlayer, with a 3000
        // ms duration and no preparation delay, so the player screen can prepare it.
        val path = File(app.filesDir, "a.amr").apply { writeText("x") }.path
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(3000, 0))
        // Inserts one ljuyin row naming a.amr, with "1" in the other four columns, so the All list
        // has exactly one row to open.
        LjuyinService(app).dbHelper.writableDatabase.insert("ljuyin", null, ContentValues().apply {
            for (k in listOf("alias", "duration", "size", "date")) put(k, "1")
            put("name", "a.amr")
        })
        start()
        // All five screens must show the same single text, 广告位 /App/Clayer/Home.
        val slot = listOf("广告位 /App/Clayer/Home")
        val home = rows(tab(main.bindingNav.firstTab)).getChildAt(1)
        assertEquals(slot, shownTexts(home.findViewById(R.id.ads)))
        val all = tab(main.bindingNav.secondTab)
        assertEquals(slot, ad(all.requireView()))
        assertEquals(slot, ad(tab(main.bindingNav.thirdTab).requireView()))
        // Row 0 of the All list is the record inserted above; tapping its content opens the
        // player.
        val play = open(rows(all).getChildAt(0).findViewById(R.id.content))
        assertTrue(play is PlayActivity<*, *, *, *, *>)
        assertEquals(slot, ad(play.window.decorView))
        // Returns to Home and drains the looper before tapping the saved mode row.
        main.bindingNav.firstTab.performClick()
        idle()
        val luyin = open(home.findViewById(R.id.content))
        assertTrue(luyin is LuyinActivity<*, *, *, *, *>)
        assertEquals(slot, ad(luyin.window.decorView))
    }
}
