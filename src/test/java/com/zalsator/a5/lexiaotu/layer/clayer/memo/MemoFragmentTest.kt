/*
 * Robolectric tests for the memo list on the third tab. open() launches the app, checks the third
 * tab and returns the memo fragment. tap() opens the add panel, optionally types text, clicks a
 * view in the panel by id and idles 500 ms. Results are checked in two places: the memo table,
 * read as "name|value" with the date as the name, and the texts the list shows.
 */
package com.zalsator.a5.lexiaotu.layer.clayer.memo

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.special.synthesize.essential.EventAny
import com.zalsator.a5.lexiaotu.R
import com.zalsator.a5.lexiaotu.external.sql.MemoService
import com.zalsator.a5.lexiaotu.launch
import com.zalsator.a5.lexiaotu.layer.blayer.main.MainFragment
import com.zalsator.a5.lexiaotu.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MemoFragmentTest {
    /**
     * A getter, so each read formats the current date in the same pattern the saved memo name is
     * compared with.
     */
    private val today get() = SimpleDateFormat("yyyy.MM.dd").format(Date())

    private fun open(): MemoFragment<*, *, *, *, *> {
        // single() fails unless exactly one fragment is attached.
        val main = (launch() as FragmentActivity).supportFragmentManager.fragments.single() as MainFragment<*, *, *, *, *>
        // Checking the tab switches to it as a tap would; idle() lets the fragment load.
        main.bindingNav.thirdTab.isChecked = true
        idle()
        return main.memoFragment as MemoFragment<*, *, *, *, *>
    }

    /**
     * 500 ms is long enough for the panel's show and hide animations to finish.
     */
    private fun idle() = ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

    private fun tap(f: MemoFragment<*, *, *, *, *>, id: Int, text: String? = null) {
        f.binding.memoAdd.performClick()
        // With null text the input keeps whatever it holds.
        text?.let { f.selectLayer!!.input.setText(it) }
        f.selectLayer!!.contentView.findViewById<View>(id).performClick()
        idle()
    }

    private fun rows(f: MemoFragment<*, *, *, *, *>) = shownTexts(f.binding.recyclerView)

    private fun memos() = MemoService(RuntimeEnvironment.getApplication()).dbHelper.readableDatabase
        .rawQuery("select name, value from memo", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) + "|" + c.getString(1) else null }.toList()
        }

    /** With no memos the third tab shows the empty view and no rows. */
    @Test
    fun emptyTableShowsAllNull() {
        val f = open()
        assertEquals(View.VISIBLE, f.binding.allNull.visibility)
        assertEquals(emptyList<String>(), rows(f))
    }

    /** Add opens the input panel over the page (built once); confirm saves today's memo, clears, hides and lists it. */
    @Test
    fun addSavesMemoAndListsIt() {
        val f = open()
        f.binding.memoAdd.performClick()
        val layer = f.selectLayer!!
        assertEquals(View.VISIBLE, layer.panel.visibility)
        // The panel is a sibling of the page root, added over it.
        assertSame(f.binding.root.parent, layer.parent)
        tap(f, 2131230955, "买牛奶")
        // The second click on add reuses the same layer rather than building a new one.
        assertSame(layer, f.selectLayer)
        assertEquals(listOf("$today|买牛奶"), memos())
        // After a save the input is cleared for the next memo.
        assertEquals("", layer.input.text.toString())
        assertEquals(View.GONE, layer.visibility)
        assertEquals(View.GONE, f.binding.allNull.visibility)
        assertEquals(listOf(today, "买牛奶", "删除"), rows(f))
    }

    /** Confirm with empty text and both cancel views hide the panel and save nothing. */
    @Test
    fun emptyConfirmAndCancelHideWithoutSaving() {
        val f = open()
        // The cancel views are given "x" so that typed text is shown to be dropped, not just an
        // empty input.
        listOf(2131230955 to "", 2131230880 to "x", 2131232708 to "x").forEach { (id, text) ->
            tap(f, id, text)
            assertEquals(View.GONE, f.selectLayer!!.panel.visibility)
            assertEquals(View.GONE, f.selectLayer!!.visibility)
        }
        // None of the three taps wrote a row, and the empty view stays.
        assertEquals(emptyList<String>(), memos())
        assertEquals(View.VISIBLE, f.binding.allNull.visibility)
    }

    /** Two memos list in order with head on the first and end on the last row; delete removes one and reloads. */
    @Test
    fun listOrderAndDelete() {
        val f = open()
        tap(f, 2131230955, "一")
        tap(f, 2131230955, "二")
        // Memos are listed in the order they were added, each with its date and a delete label.
        assertEquals(listOf(today, "一", "删除", today, "二", "删除"), rows(f))
        val rv = f.binding.recyclerView
        val vis = { row: Int, id: Int -> rv.getChildAt(row).findViewById<View>(id).visibility }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE),
            listOf(vis(0, R.id.head), vis(0, R.id.end), vis(1, R.id.head), vis(1, R.id.end)))
        // Delete on the first row removes only that memo; idle() lets the list reload.
        rv.getChildAt(0).findViewById<View>(R.id.delete).performClick()
        idle()
        assertEquals(listOf("$today|二"), memos())
        assertEquals(listOf(today, "二", "删除"), rows(f))
    }

    /** The Refresh event to /App/Clayer/All reloads the list from the table. */
    @Test
    fun refreshEventReloads() {
        val f = open()
        // The row is written straight to the table, so the list shows it only after the event
        // below.
        MemoService(f.requireContext()).dbHelper.writableDatabase
            .execSQL("insert into memo(name, value) values(?, ?)", arrayOf("2020.01.02", "旧"))
        // The memo fragment also reloads on a Refresh event posted to /App/Clayer/All, here with a
        // null payload.
        EventAny.post("/App/Clayer/All", "Refresh", null)
        idle()
        assertEquals(listOf("2020.01.02", "旧", "删除"), rows(f))
    }
}
