/*
 * Runnable whose action code picks the target type and timer step: 0 increments a LuyinActivity's
 * elapsed count and reposts its timerRunnable after 1000 ms, while 1 refreshes a PlayActivity's
 * elapsed seconds and reposts its progressUpdater after 100 ms. Both send message 0 to the
 * target's handler, and other codes do nothing.
 */
package app.task

import com.zalsator.a5.lexiaotu.layer.dlayer.luyin.LuyinActivity
import com.zalsator.a5.lexiaotu.layer.dlayer.play.PlayActivity

class DispatchRunnable(val action: Int, val target: Any) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                target as LuyinActivity<*, *, *, *, *>

                target.elapsed++
                target.handler.sendEmptyMessage(0)
                target.handler.postDelayed(target.timerRunnable, 1000)
            }

            1 -> {
                target as PlayActivity<*, *, *, *, *>

                // currentPosition is in milliseconds and integer division truncates, so 2999 ms
                // gives 2.
                target.elapsedSeconds = target.mediaPlayer!!.currentPosition.div(1000)
                target.handler.sendEmptyMessage(0)
                target.handler.postDelayed(target.progressUpdater, 100)
            }
        }
    }
}
