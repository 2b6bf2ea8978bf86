package com.special.integration.external.ad

import android.app.Activity
import android.widget.FrameLayout

/**
 * 一个广告位：所在页面、放广告的容器和广告位名
 */
class ADInfo(
    val activity: Activity,
    val container: FrameLayout,
    val placement: String
)
