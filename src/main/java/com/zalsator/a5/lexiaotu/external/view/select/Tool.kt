/*
 * Fades a view's alpha over 200 ms; the two constants give the usual 0-to-1 fade-in.
 */
package com.zalsator.a5.lexiaotu.external.view.select

import android.animation.ObjectAnimator
import android.view.View

/**
 * 面板遮罩的渐显动画
 */
object Tool {
    const val startValue = 0f
    const val endValue = 1f

    fun animate(view: View, startValue: Float, endValue: Float) {
        // The animator sets the alpha property by name and starts at once.
        ObjectAnimator.ofFloat(view, "alpha", startValue, endValue).setDuration(200).start()
    }
}
