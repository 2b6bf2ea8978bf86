package com.bytedance.android.openliveplugin

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.android.live.base.api.ILiveHostContextParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LiveLoadingDialogTest {
    private lateinit var activity: Activity
    private val error = "直播插件加载失败"

    @Before
    fun setUp() {
        LiveLoadingDialog.loadingDialog = null
        LivePluginHelper.setStopAppLogOnEnterBackground(false)
        LivePluginHelper.cancelInitInBackground()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun shown() = LiveLoadingDialog.show(activity).let { LiveLoadingDialog.loadingDialog }

    /** show() puts layout_live_loading in a transparent, undimmed 92x80 dp window. */
    @Test
    fun showsLoadingViewInSmallClearWindow() {
        val d = shown()
        val w = d.window!!
        val density = activity.resources.displayMetrics.density
        assertTrue(d.isShowing)
        assertEquals("取消", d.findViewById<TextView>(R.id.loadingCancelView).text.toString())
        assertEquals(0f, w.attributes.dimAmount)
        assertEquals(Color.TRANSPARENT, (w.decorView.background as ColorDrawable).color)
        assertEquals(Math.round(92 * density) to Math.round(80 * density), w.attributes.width to w.attributes.height)
    }

    /** dismiss() is true only when a shown dialog closes; a second show reuses the dialog. */
    @Test
    fun dismissReportsAndSecondShowReuses() {
        assertFalse(LiveLoadingDialog.dismiss())
        val d = shown()
        assertTrue(LiveLoadingDialog.dismiss())
        assertFalse(d.isShowing)
        assertFalse(LiveLoadingDialog.dismiss())
        assertSame(d, shown())
        assertTrue(d.isShowing)
    }

    /** Once its activity is gone, show() from another activity builds the dialog on that one. */
    @Test
    fun showFromNextActivityAfterFirstIsGone() {
        val first = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        activity = first.get()
        shown()
        LiveLoadingDialog.dismiss()
        first.destroy()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val d = shown()
        assertTrue(d.isShowing)
        assertSame(activity, (d.context as ContextWrapper).baseContext)
    }

    /** The cancel view drops the pending init and closes the dialog: its result doesn't touch a new wait. */
    @Test
    fun cancelViewCancelsWaitAndCloses() {
        LivePluginHelper.addInitListener(LivePluginInitListener())
        val d = shown()
        d.findViewById<View>(R.id.loadingCancelView).performClick()
        assertFalse(d.isShowing)
        shown()
        LivePluginHelper.LiveInitCallback.INSTANCE.onLiveInitFinish()
        assertTrue(d.isShowing)
    }

    /** initLive registers, adds the extra only with stop-applog set, and its failure closes the dialog with the toast. */
    @Test
    fun initLiveAddsExtraOnlyWhenSetAndFailureToasts() {
        val plain = ILiveHostContextParam.Builder()
        LivePluginHelper.initLive(activity, "app1", plain, true)
        assertEquals(emptyMap<String, String>(), plain.hostInitExtra)
        assertSame(activity.application, LiveReflectFacade.app)
        assertEquals("app1" to true, LiveReflectFacade.appId to LiveReflectFacade.runInLiveProcess)
        assertNull(ShadowToast.getTextOfLatestToast())
        val d = shown()
        LivePluginHelper.setStopAppLogOnEnterBackground(true)
        val extra = ILiveHostContextParam.Builder()
        LivePluginHelper.initLive(activity, "app1", extra, false)
        assertEquals(mapOf("stop_applog_on_background" to "1"), extra.hostInitExtra)
        assertFalse(d.isShowing)
        assertEquals(error, ShadowToast.getTextOfLatestToast())
        val again = shown()
        LivePluginHelper.LiveInitCallback.INSTANCE.onLiveInitFinish()
        assertTrue(again.isShowing)
    }

    /** Init finished while the dialog shows: it closes and the order list opens; after a cancel nothing happens. */
    @Test
    fun initFinishClosesAndEntersOrderList() {
        val d = shown()
        val entries = LivePluginHelper.orderListEntries
        LivePluginHelper.addInitListener(LivePluginInitListener())
        LivePluginHelper.LiveInitCallback.INSTANCE.onLiveInitFinish()
        assertFalse(d.isShowing)
        assertEquals(entries + 1, LivePluginHelper.orderListEntries)
        shown().findViewById<View>(R.id.loadingCancelView).performClick()
        LivePluginInitListener().onLiveInitFinish()
        LivePluginInitListener().onLiveInitFailed("late")
        assertEquals(entries + 1, LivePluginHelper.orderListEntries)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /** Plugin states 4, 7 and 10 close a shown dialog with the toast; other states do nothing. */
    @Test
    fun errorStatesCloseWithToast() {
        LivePluginHelper.initLive(activity, "app1", ILiveHostContextParam.Builder(), false)
        for (state in 0..11) {
            ShadowToast.reset()
            val d = shown()
            LiveReflectFacade.onPluginStateChanged(state, "s")
            val error = state in listOf(4, 7, 10)
            assertEquals("$state", !error, d.isShowing)
            assertEquals("$state", if (error) this.error else null, ShadowToast.getTextOfLatestToast())
        }
    }
}
