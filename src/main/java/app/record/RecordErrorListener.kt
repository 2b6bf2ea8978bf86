package app.record

import android.media.MediaRecorder
import android.util.Log

class RecordErrorListener : MediaRecorder.OnErrorListener {
    override fun onError(
        mr: MediaRecorder,
        what: Int,
        extra: Int
    ) {
        // The recorder reports the error; the take is ended by the next tap or by leaving the page.
        Log.i("_Master", "录音出错 what=$what extra=$extra")
    }
}
