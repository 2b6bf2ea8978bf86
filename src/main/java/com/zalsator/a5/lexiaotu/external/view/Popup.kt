/*
 * Keeps one AlertDialog reachable from anywhere through a static field, and sets up a PopupWindow
 * before it is shown.
 */
package com.zalsator.a5.lexiaotu.external.view

import android.app.Activity
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog

/**
 * 全局共用的对话框，以及弹窗显示前的准备
 */
object Popup {
    @JvmField
    var dialog: AlertDialog? = null

    /**
     * 弹窗铺满整个窗口（含状态栏），不弹出软键盘
     */
    fun prepare(activity: Activity, window: PopupWindow) {
        // With clipping off, the window may extend past the screen bounds.
        window.isClippingEnabled = false
        window.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
    }
}
