/*
 * Robolectric tests for the recordings list on the main screen's second tab, and for the play page
 * that a row opens. Every test first calls open(), which writes two recording files, gives each a
 * 3000 ms duration for the shadow player, inserts two matching ljuyin rows, launches the app,
 * switches tabs and keeps the list fragment in f. The helpers read what the list shows, the
 * aliases in the table, children of a row and the edit panel's animations. The main looper is
 * idled by hand after clicks so that posted work and animations run before assertions.
 */
package com.zalsator.a5.lexiaotu.layer.clayer.all

import android.app.Activity
import android.content.ContentValues
import android.view.View
import android.view.ViewGroup
import android.view.animation.Transformation
import android.widget.EditText
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.special.synthesize.essential.EventAny
import com.zalsator.a5.lexiaotu.R
import com.zalsator.a5.lexiaotu.databinding.FragmentAllBinding
import com.zalsator.a5.lexiaotu.external.sql.LjuyinService
import com.zalsator.a5.lexiaotu.external.view.Hint
import com.zalsator.a5.lexiaotu.external.view.select.EditLayer
import com.zalsator.a5.lexiaotu.launch
import com.zalsator.a5.lexiaotu.layer.blayer.main.MainFragment
import com.zalsator.a5.lexiaotu.layer.dlayer.play.PlayActivity
import com.zalsator.a5.lexiaotu.shownTexts
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AllFragmentTest {
    /**
     * Robolectric's application; its filesDir holds the recording files and the databases opened
     * by LjuyinService.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity
    /**
     * Set only by open(), so every test must call open() before touching it.
     */
    private lateinit var f: AllFragment<*, *, *, *, *>

    /**
     * Advances the main looper clock by ms and runs what is then due; the default 0 runs only
     * tasks already due.
     */
    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
    /**
     * path(1) is filesDir/r1.amr, matching the name "r1.amr" that open() stores, so a row resolves
     * to this file.
     */
    private fun path(i: Int) = "${app.filesDir.path}/r$i.amr"
    /**
     * Reads aliases ordered by id, so lists compare in insertion order; the sequence stops when
     * the cursor runs out, and use closes the cursor.
     */
    private fun aliases() = LjuyinService(app).dbHelper.readableDatabase.rawQuery("select alias from ljuyin order by id", null)
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
    private fun page() = f.binding as FragmentAllBinding
    /**
     * i is a child position in the RecyclerView, so it counts laid-out children; with two rows
     * both are laid out.
     */
    private fun row(i: Int, id: Int) = page().recyclerView.getChildAt(i).findViewById<View>(id)
    /**
     * Samples the view's current animation at time 0 and returns [alpha, y translation] (matrix
     * value 5 is the y translation); sizes of 1 make a size-relative translation read as its
     * fraction.
     */
    private fun View.animStart() = Transformation().also { animation.initialize(1, 1, 1, 1); animation.getTransformation(0, it) }
        .let { t -> listOf(t.alpha, FloatArray(9).also { t.matrix.getValues(it) }[5]) }
    /**
     * Opens the first row's panel, optionally taps one of its views, then waits 500 ms so the
     * panel's animations finish.
     */
    private fun edit(option: Int = 0): EditLayer {
        row(0, R.id.edit).performClick()
        if (option != 0) f.editLayer!!.contentView.findViewById<View>(option).performClick()
        idle(500)
        return f.editLayer!!
    }

    private fun open() {
        for (i in 1..2) {
            // The files need only exist; their content is never decoded, because the shadow player
            // takes its duration from addMediaInfo.
            File(path(i)).writeText("amr")
            // A 3000 ms duration, which the play test's 3.5 s wait outlasts so playback completes.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path(i)), ShadowMediaPlayer.MediaInfo(3000, 0))
            LjuyinService(app).dbHelper.writableDatabase.use {
                it.insert("ljuyin", null, ContentValues().apply {
                    // These values come back unchanged as the row texts the first test checks.
                    put("name", "r$i.amr"); put("alias", "录音$i"); put("duration", "00:00:0$i"); put("size", "${i}KB"); put("date", "2024.01.0$i")
                })
            }
        }
        // Rows are inserted before launch so the list's first load already sees both.
        activity = launch()
        val main = (activity as FragmentActivity).supportFragmentManager.fragments[0] as MainFragment<*, *, *, *, *>
        // The click only switches tabs; idle() lets the switch and the list load run.
        activity.findViewById<View>(R.id.second_tab).performClick()
        idle()
        f = main.allFragment as AllFragment<*, *, *, *, *>
    }

    /** The second tab lists both rows with head/end on the first/last; Refresh on an empty table shows allNull. */
    @Test
    fun listShowsRowsAndEmptyViewAfterRefresh() {
        open()
        // Each row shows alias, date, duration, size and the edit label, row after row.
        assertEquals(listOf("录音1", "2024.01.01", "00:00:01", "1KB", "编辑", "录音2", "2024.01.02", "00:00:02", "2KB", "编辑"),
            shownTexts(page().recyclerView))
        // head shows only on the first row and end only on the last.
        assertEquals(listOf(true, false, false, true), listOf(row(0, R.id.head), row(0, R.id.end), row(1, R.id.head), row(1, R.id.end)).map { it.isShown })
        assertFalse(page().allNull.isShown)
        // Deleting straight from the table leaves the list unchanged until the Refresh event
        // reloads it.
        LjuyinService(app).dbHelper.writableDatabase.use { it.delete("ljuyin", null, null) }
        EventAny.post("/App/Clayer/All", "Refresh", "")
        idle()
        assertEquals(0, page().recyclerView.childCount)
        assertTrue(page().allNull.isShown)
    }

    /** The edit view opens the bottom panel over the page; both cancel views hide it. */
    @Test
    fun editPanelOpensOverPageAndCancelViewsHideIt() {
        open()
        row(0, R.id.edit).performClick()
        val layer = f.editLayer!!
        // The layer is added to the same parent as the page root, at index 1, so it is drawn over
        // the page.
        assertSame(page().root.parent, layer.parent)
        assertEquals(1, (layer.parent as ViewGroup).indexOfChild(layer))
        // As the panel opens it starts opaque and one height down, while the other view starts
        // transparent and unshifted.
        assertEquals(listOf(listOf(1f, 1f), listOf(0f, 0f)), listOf(layer.panel.animStart(), layer.panelView.animStart()))
        // The option texts are read only after 500 ms, once the opening animations have finished.
        idle(500)
        assertEquals(listOf("重命名", "删除", "取消"), shownTexts(layer))
        layer.contentView.findViewById<View>(R.id.btn_cancel).performClick()
        // Cancel starts the closing animations, both opaque and unshifted at time 0.
        assertEquals(listOf(listOf(1f, 0f), listOf(1f, 0f)), listOf(layer.panel.animStart(), layer.panelView.animStart()))
        // Each cancel view hides the layer; edit() reopens it every time, so the layer is reused.
        for (cancel in listOf(R.id.btn_cancel, R.id.view_shade)) assertFalse(edit(cancel).isShown)
        assertTrue(edit().isShown)
    }

    /** 重命名: the dialog shows the alias; clear+confirm and cancel change nothing, a new name is saved and listed. */
    @Test
    fun renameDialogRenamesOnlyWithNewName() {
        open()
        fun dialog(): AlertDialog { edit(R.id.select_1); return Hint.dialog!! }
        fun AlertDialog.tap(id: Int) { findViewById<View>(id)!!.performClick(); idle() }
        fun AlertDialog.field() = findViewById<EditText>(R.id.content)!!
        var d = dialog()
        assertEquals("录音1", d.field().text.toString())
        // Clearing and then confirming closes the dialog; the alias check below shows nothing was
        // renamed.
        d.tap(R.id.clear)
        assertEquals("", d.field().text.toString())
        d.tap(R.id.confirm)
        assertFalse(d.isShowing)
        d = dialog()
        d.field().setText("新名")
        d.tap(R.id.cancel)
        assertFalse(d.isShowing)
        // Neither the empty confirm nor the cancel with typed text changed an alias.
        assertEquals(listOf("录音1", "录音2"), aliases())
        d = dialog()
        d.field().setText("新名")
        d.tap(R.id.confirm)
        assertFalse(d.isShowing)
        assertEquals(listOf("新名", "录音2"), aliases())
        // The new alias is saved and also listed, so the list reloads after the rename.
        assertEquals("新名", shownTexts(page().recyclerView)[0])
    }

    /** 删除: the full-screen popup names the file; 否 keeps the row, 是 deletes it and the list reloads. */
    @Test
    fun deletePopupDeletesOnlyOnYes() {
        open()
        fun popup(): PopupWindow { edit(R.id.select_2); return f.popupWindow!! }
        var w = popup()
        assertTrue(w.isShowing)
        // The popup is as wide as the screen.
        assertEquals(activity.resources.displayMetrics.widthPixels, w.width)
        assertEquals(listOf("删除文件", "录音1", "否", "是"), shownTexts(w.contentView))
        w.contentView.findViewById<View>(R.id.cancel).performClick()
        assertFalse(w.isShowing)
        assertEquals(listOf("录音1", "录音2"), aliases())
        w = popup()
        // 是 deletes the row; idle() lets the list reload before the checks.
        w.contentView.findViewById<View>(R.id.confirm).performClick()
        idle()
        assertFalse(w.isShowing)
        assertEquals(listOf("录音2"), aliases())
        // After the delete the remaining row moves up to the first position.
        assertEquals("录音2", shownTexts(page().recyclerView)[0])
    }

    /** A row tap opens PlayActivity on its file; play ticks progress, a second tap stops, completion idles; back closes and releases. */
    @Test
    fun rowOpensPlayPageThatPlaysStopsCompletesAndCloses() {
        open()
        row(1, R.id.content).performClick()
        // The row starts the play page for a result with request code 10; Robolectric only records
        // the intent, so the page is built from it below.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(10, started.requestCode)
        val page = Robolectric.buildActivity(PlayActivity::class.java, started.intent).setup()
        val p = page.get()
        val b = p.binding
        fun tap() { b.play.performClick(); idle() }
        fun bg() = shadowOf(b.play.background).createdFromResId
        fun shown() = listOf(b.value.text, b.hint.text).map { it.toString() }
        // The second inserted row has id 2, passed on as the string "2".
        assertEquals("2", p.fileID)
        assertEquals(DataSource.toDataSource(path(2)), shadowOf(p.mediaPlayer).dataSource)
        // The player is already prepared when the page opens, before any tap.
        assertEquals(State.PREPARED, shadowOf(p.mediaPlayer).state)
        assertEquals(R.mipmap.play, bg())
        tap()
        // After 1050 ms of play one whole second has been counted.
        idle(1050)
        assertEquals(listOf("00:00:01", "播放录音中…"), shown())
        assertEquals(R.mipmap.pause, bg())
        assertTrue(b.play.text.isNotBlank())
        // The player is kept because stopping releases it (END) and puts a newly prepared one in
        // its place.
        val first = p.mediaPlayer
        tap()
        idle(1000)
        assertEquals(State.END, shadowOf(first).state)
        assertEquals(State.PREPARED, shadowOf(p.mediaPlayer).state)
        // After the stop the count stays at its last value while the hint returns to the idle
        // text.
        assertEquals(listOf("00:00:01", "点击上方按钮开始播放"), shown())
        assertEquals(R.mipmap.play, bg())
        tap()
        // 3500 ms outlasts the 3000 ms media, so playback completes at 00:00:03 and playState
        // returns to 0.
        idle(3500)
        assertEquals(listOf("00:00:03", "点击上方按钮开始播放"), shown())
        assertEquals(0, p.playState)
        // Playback is started again so that back and destroy are tested while playing.
        tap()
        p.findViewById<View>(R.id.icon).performClick()
        assertTrue(p.isFinishing)
        page.destroy()
        // Destroying the page releases the current player.
        assertEquals(State.END, shadowOf(p.mediaPlayer).state)
    }
}
