/*
 * Keeps the recording's target path, save.amr under the app's files directory, together with the
 * MediaRecorder in use, and tears that recorder down when recording stops.
 */
package com.zalsator.a5.lexiaotu.layer.dlayer.luyin.assist

import android.content.Context
import android.media.MediaRecorder
import android.util.Log

import com.special.synthesize.layer.clayer.assist.MVPModel

class LuyinModel(val context: Context) : MVPModel(), LuyinContract.Model {
    // 录音存储路径
    val recordPath: String = context.filesDir.path + "/save.amr"

    // 录音器
    var recorder: MediaRecorder? = null

    /**
     * Clears the error listener and preview before stopping. An exception from stop() is only
     * logged, so release() still runs and the field is nulled, which makes any later call do
     * nothing.
     */
    fun stopRecording() {
        if (this.recorder != null) {
            this.recorder!!.setOnErrorListener(null)
            this.recorder!!.setPreviewDisplay(null)
            try {
                Log.i("_Master", "结束录音")
                this.recorder!!.stop()
            } catch (e: Exception) {
                Log.i("_Master", "结束录音出错 = " + e.message)
                e.printStackTrace()
            }
            this.recorder!!.release()
            this.recorder = null
        }
    }
}
