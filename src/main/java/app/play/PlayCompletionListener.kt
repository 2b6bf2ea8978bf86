/*
 * On playback completion, stores the final position in whole seconds, shows it formatted, resets
 * play state to 0, stops progress updates and refreshes the UI.
 */
package app.play

import android.media.MediaPlayer

import com.zalsator.a5.lexiaotu.layer.dlayer.luyin.join.LuyinUtils
import com.zalsator.a5.lexiaotu.layer.dlayer.play.PlayActivity

class PlayCompletionListener(val activity: PlayActivity<*, *, *, *, *>) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        activity.elapsedSeconds = activity.mediaPlayer!!.currentPosition.div(1000)
        activity.binding.value.text = LuyinUtils.formatDuration(activity.elapsedSeconds)
        activity.playState = 0
        // Stops the progress loop that DispatchRunnable action 1 reposts every 100 ms.
        activity.handler.removeCallbacks(activity.progressUpdater)
        activity.updateUi()
    }
}
