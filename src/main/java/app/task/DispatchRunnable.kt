package app.task

import android.content.Context

import com.czhj.sdk.common.track.AdTracker
import com.czhj.sdk.common.utils.ImageManager
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.zalsator.a5.lexiaotu.layer.dlayer.luyin.LuyinActivity
import com.zalsator.a5.lexiaotu.layer.dlayer.play.PlayActivity
import com.sigmob.sdk.base.o
import com.sigmob.sdk.base.services.b
import com.sigmob.windad.Splash.WindSplashAD
import com.special.integration.external.view.Popup

import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.disposables.Disposable

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * The action number picks the branch, and target must be that branch's type or the cast throws
 * ClassCastException.
 */
class DispatchRunnable(val action: Int, val target: Any) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                target as LuyinActivity

                target.elapsed++
                target.handler.sendEmptyMessage(0)
                // Re-posts itself every 1000 ms, so elapsed counts seconds until the runnable is
                // removed from the handler.
                target.handler.postDelayed(target.timerRunnable, 1000)
            }

            1 -> {
                target as PlayActivity

                // currentPosition is in milliseconds and integer division truncates before
                // rounding, so 2999 ms gives 2, and roundToInt changes nothing.
                target.elapsedSeconds = target.mediaPlayer!!.currentPosition.div(1000).toDouble().roundToInt()
                target.handler.sendEmptyMessage(0)
                // Re-posts every 100 ms, so the shown second updates within a tenth of a second.
                target.handler.postDelayed(target.progressUpdater, 100)
            }

            2 -> {
                target as WindSplashAD

                WindSplashAD.h(target)
            }

            3 -> {
                target as Ref.ObjectRef<*>

                Popup.a(target)
            }

            4 -> {
                target as MainThreadDisposable

                target.onDispose()
            }

            5 -> {
                target as AdTracker

                target.deleteDB()
            }

            6 -> {
                target as ImageManager.BitmapLoadedListener

                target.onBitmapLoadFailed()
            }

            7 -> {
                target as CarouselLayoutManager

                CarouselLayoutManager.a(target)
            }

            8 -> {
                target as MaterialBackOrchestrator

                target.startListeningForBackCallbacksWithPriorityOverlay()
            }

            9 -> {
                target as o

                o.e(target)
            }

            10 -> {
                target as Context

                b.f(target)
            }

            else -> {
                // Any action outside 0..10 lands here and must carry a Disposable.
                target as Disposable

                target.dispose()
            }
        }
    }
}
