/*
 * Stops recording through the model when the MediaRecorder reports that its maximum duration or
 * maximum file size has been reached; other info events are ignored.
 */
package app.record

import android.media.MediaRecorder

import com.zalsator.a5.lexiaotu.layer.dlayer.luyin.assist.LuyinModel

class RecordInfoListener(val model: LuyinModel) : MediaRecorder.OnInfoListener {
    override fun onInfo(
        mr: MediaRecorder,
        what: Int,
        extra: Int
    ) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            model.stopRecording()
        }
    }
}
