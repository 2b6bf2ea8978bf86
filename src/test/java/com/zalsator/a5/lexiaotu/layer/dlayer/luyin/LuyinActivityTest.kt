/*
 * Robolectric tests for the recording page that home's 人声模式 entry opens. open() launches the app,
 * taps that text and builds the started activity from its intent. model() reaches the presenter by
 * reflection to read the model's recorder. take() records and stops, then writes 1536 bytes into
 * save.amr so a save has a file of known size. save() saves that take while noting every
 * MediaPlayer created. Seconds are advanced with idle(s) so the page's per-second counter moves;
 * one test swaps in BusyMicrophone so that prepare fails.
 */
package com.zalsator.a5.lexiaotu.layer.dlayer.luyin

import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES
import android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.record.RecordErrorListener
import app.record.RecordInfoListener
import com.special.synthesize.layer.clayer.MVPActivity
import com.zalsator.a5.lexiaotu.R
import com.zalsator.a5.lexiaotu.external.sql.LjuyinService
import com.zalsator.a5.lexiaotu.external.view.Popup
import com.zalsator.a5.lexiaotu.launch
import com.zalsator.a5.lexiaotu.layer.dlayer.luyin.assist.LuyinContract
import com.zalsator.a5.lexiaotu.layer.dlayer.luyin.assist.LuyinModel
import com.zalsator.a5.lexiaotu.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.IOException
import java.time.Duration

/** A microphone that another app holds: prepare() fails as on a device. */
@Implements(MediaRecorder::class)
class BusyMicrophone : ShadowMediaRecorder() {
    /**
     * Robolectric runs this instead of MediaRecorder.prepare, throwing the IOException that
     * prepare declares.
     */
    @Implementation
    override fun prepare() = throw IOException("busy")
}

@RunWith(RobolectricTestRunner::class)
class LuyinActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Texts of an idle page: title, zero counter, button word and hint.
     */
    private val idleTexts = listOf("录音", "00:00:00", "录音", "点击上方按钮开始录音")
    private lateinit var main: Activity

    /**
     * Advances the main looper by s seconds and runs the tasks that fall due.
     */
    private fun idle(s: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    private fun tap(root: View, text: String) {
        // The first shown view with the text is taken, then climbed to a clickable ancestor, since
        // the label itself may not take clicks.
        var v = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        idle()
    }

    private fun texts(a: Activity) = shownTexts(a.findViewById(R.id.base_content))

    @Suppress("UNCHECKED_CAST")
    private fun open(): LuyinActivity<*, *, *, *, *> {
        // Home is kept so later checks can read its screen and tap its tabs.
        main = launch()
        tap(main.window.decorView, "人声模式")
        val i = shadowOf(main).nextStartedActivity
        // Robolectric only records the started intent, so the class named in it is loaded and
        // built with that intent.
        return Robolectric.buildActivity(Class.forName(i.component!!.className) as Class<Activity>, i).setup().get() as LuyinActivity<*, *, *, *, *>
    }

    /**
     * presenter is a declared field of MVPActivity, so it is read by reflection.
     */
    private fun model(a: Activity) = (MVPActivity::class.java.getDeclaredField("presenter").apply { isAccessible = true }
        .get(a) as LuyinContract.Presenter<*, *, *>).getModel() as LuyinModel

    /** Home's mode opens the page idle with its title; the title bar's back view closes it. */
    @Test
    fun opensIdleFromHomeAndBackCloses() {
        val a = open()
        assertEquals(idleTexts, texts(a))
        a.findViewById<View>(R.id.icon).performClick()
        assertTrue(a.isFinishing)
    }

    /** Without the microphone: explanation, request 100; denied offers settings or closing, granted records. */
    @Test
    fun recordWithoutPermissionExplainsAndRequests() {
        // The app is left declaring no permissions, so this test starts without the microphone.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).requestedPermissions = arrayOf()
        val a = open()
        val b = a.getBinding()
        // Taps record, captures the dialog texts and whether its icon shows, checks the request
        // for RECORD_AUDIO with code 100, then answers it with the given result.
        fun ask(result: Int): List<String> {
            b.luyin.performClick()
            val dialog = Popup.dialog!!
            val shown = shownTexts(dialog.window!!.decorView) + "${dialog.findViewById<View>(R.id.icon)!!.isShown}"
            val req = shadowOf(a).lastRequestedPermission
            assertEquals(listOf(RECORD_AUDIO, "100"), req.requestedPermissions.toList() + "${req.requestCode}")
            // The permission answer goes back through the started request activity, carried in the
            // PackageManager result extras.
            shadowOf(a).receiveResult(shadowOf(a).nextStartedActivity, Activity.RESULT_OK, Intent()
                .putExtra(EXTRA_REQUEST_PERMISSIONS_NAMES, req.requestedPermissions).putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result)))
            idle()
            assertFalse(dialog.isShowing)
            return shown
        }
        assertEquals(listOf("麦克风权限使用说明", "以获取外部声音，用于提供录音服务功能。", "true"), ask(PERMISSION_DENIED))
        // The negative button closes the offer and clears Popup.dialog.
        Popup.dialog!!.getButton(BUTTON_NEGATIVE).performClick()
        idle()
        assertNull(Popup.dialog)
        ask(PERMISSION_DENIED)
        // The positive button opens this app's details in system settings.
        Popup.dialog!!.getButton(BUTTON_POSITIVE).performClick()
        idle()
        val settings = shadowOf(a).nextStartedActivity
        assertEquals(listOf(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:${app.packageName}"), listOf(settings.action, "${settings.data}"))
        // Without a grant the page stays idle in state 0.
        assertEquals(0, a.state)
        ask(PERMISSION_GRANTED)
        assertEquals(listOf(1, "录音中…"), listOf(a.state, "${b.hint.text}"))
    }

    /** With the microphone a tap records into save.amr and counts seconds; a second tap stops. */
    @Test
    fun recordCountsSecondsUntilStopped() {
        val a = open()
        val b = a.getBinding()
        b.luyin.performClick()
        val rec = shadowOf(model(a).recorder)
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, rec.state)
        // The recorder writes into filesDir/save.amr.
        assertEquals(File(app.filesDir, "save.amr").path, rec.outputPath)
        assertTrue(rec.errorListener is RecordErrorListener && rec.infoListener is RecordInfoListener)
        assertEquals(listOf(1, "录音中…"), listOf(a.state, "${b.hint.text}"))
        // Three idle seconds advance the counter to 00:00:03.
        idle(3)
        assertEquals("00:00:03", "${b.value.text}")
        b.luyin.performClick()
        // After the stop the count no longer rises, and the recorder is released.
        idle(2)
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, rec.state)
        assertEquals(listOf("录音", "00:00:03", "录音", "录音结束", "删除", "保存"), texts(a))
    }

    /** A recorder that can't start leaves the page idle, with the recorder released. */
    @Test
    @Config(shadows = [BusyMicrophone::class])
    fun recorderThatFailsToStartStaysIdle() {
        val a = open()
        a.getBinding().luyin.performClick()
        idle(2)
        // When prepare fails the page returns to state 0 and the model drops its recorder.
        assertEquals(listOf(0, null), listOf(a.state, model(a).recorder))
        assertEquals(idleTexts, texts(a))
    }

    private fun take(a: LuyinActivity<*, *, *, *, *>): File {
        a.getBinding().luyin.performClick()
        // The second click stops the recording started by the first.
        a.getBinding().luyin.performClick()
        // 1536 bytes is 1.5 KB at 1024 bytes per KB, which is the "1.5KB" stored at save.
        return File(app.filesDir, "save.amr").apply { writeBytes(ByteArray(1536)) }
    }

    /** Delete removes the take and returns to idle. */
    @Test
    fun deleteDropsTheTake() {
        val a = open()
        val f = take(a)
        a.getBinding().delete.performClick()
        assertFalse(f.exists())
        assertEquals("录音已取消", ShadowToast.getTextOfLatestToast())
        assertEquals(idleTexts, texts(a))
    }

    private fun save(a: LuyinActivity<*, *, *, *, *>): File {
        val f = take(a)
        val players = ArrayList<MediaPlayer>()
        // Notes each player made during the save; exactly one, already released, is expected
        // below.
        ShadowMediaPlayer.setCreateListener { p, _ -> players.add(p) }
        // A 3000 ms duration, which the row stores as 00:00:03.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        a.getBinding().save.performClick()
        idle()
        assertEquals(listOf(ShadowMediaPlayer.State.END), players.map { shadowOf(it).state })
        return f
    }

    /** Save moves the take, writes its row, releases its player and refreshes the recordings list. */
    @Test
    fun saveStoresTheTakeAndRefreshesTheList() {
        val a = open()
        // Home's 全部 tab is opened first so its list is on screen to show the new row after the
        // save.
        tap(main.window.decorView, "全部")
        val f = save(a)
        LjuyinService(app).dbHelper.readableDatabase.rawQuery("select name, duration, size from ljuyin", null).use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            // The saved name is 录音- followed by 14 digits and .amr.
            assertTrue(c.getString(0).matches(Regex("录音-\\d{14}\\.amr")))
            // The take is moved to the new name, so save.amr is gone.
            assertTrue(File(app.filesDir, c.getString(0)).exists() && !f.exists())
            assertEquals(listOf("00:00:03", "1.5KB"), listOf(c.getString(1), c.getString(2)))
        }
        assertEquals("录音保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals(idleTexts, texts(a))
        assertTrue(shownTexts(main.window.decorView).containsAll(listOf("00:00:03", "1.5KB")))
    }

    /** Where the decimal separator is a comma, save still writes the size with a dot. */
    @Test
    @Config(qualifiers = "de-rDE")
    fun saveUnderCommaLocaleWritesDotSize() {
        save(open())
        LjuyinService(app).dbHelper.readableDatabase.rawQuery("select size from ljuyin", null).use { c ->
            assertEquals(listOf(1, "1.5KB"), listOf(c.count, c.moveToFirst().let { c.getString(0) }))
        }
    }

    /** The record button's idle, recording and stopped placeholders differ and carry its word. */
    @Test
    fun recordButtonShowsThreeStates() {
        val b = open().getBinding()
        // Step 0 reads the idle button, step 1 the button after one click (recording), step 2
        // after a second click (stopped).
        val seen = (0..2).map {
            if (it > 0) b.luyin.performClick()
            val bg = b.luyin.background
            // The pixel at (24, 24) tells the three bitmaps apart, so each placeholder must be at
            // least 25 pixels on a side.
            shadowOf(bg).createdFromResId to (bg as BitmapDrawable).bitmap.getPixel(24, 24)
        }
        assertEquals(listOf(R.drawable.icon_luyin_idle, R.drawable.icon_luyin_play, R.drawable.icon_luyin_over), seen.map { it.first })
        // Three distinct pixel values, so all three placeholders differ.
        assertEquals(3, seen.map { it.second }.toSet().size)
        assertEquals("录音", "${b.luyin.text}")
    }
}
