/*
 * Shows an overlay with an options panel for one Ljuyin. Two view ids only close the panel. The
 * two option buttons close it and then branch on their label: "重命名" opens Hint's rename dialog,
 * and "删除" builds a full-screen confirmation popup whose buttons go to the delete listeners.
 * hidePanel plays the exit animations, and the layer itself is hidden only when the shade
 * animation ends. The lateinit fields and the listener are assigned from outside and must be set
 * before any click arrives.
 */
package com.zalsator.a5.lexiaotu.external.view.select

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.zalsator.a5.lexiaotu.R
import com.zalsator.a5.lexiaotu.external.sql.Ljuyin
import com.zalsator.a5.lexiaotu.external.view.Hint
import com.zalsator.a5.lexiaotu.external.view.Popup
import com.zalsator.a5.lexiaotu.layer.clayer.all.DeleteCancelListener
import com.zalsator.a5.lexiaotu.layer.clayer.all.DeleteConfirmListener
import com.zalsator.a5.lexiaotu.layer.clayer.all.AllEditListener
import com.zalsator.a5.lexiaotu.layer.clayer.all.RenameAction
import app.popup.PopupWindowDismissListener

open class EditLayer : LinearLayout,
    View.OnClickListener {
    lateinit var backdrop: LinearLayout
    /**
     * The option buttons act on this item; reading it before it is assigned throws.
     */
    lateinit var recording: Ljuyin
    lateinit var panel: LinearLayout
    lateinit var panelView: View
    lateinit var contentView: View
    /**
     * Must be an AllEditListener whose fragment is set. When it is null, clicks on the option
     * buttons are ignored.
     */
    var listener: SelectListener? = null
    lateinit var layerContext: Context

    constructor(context: Context?) : super(context) {

    }

    /**
     * 隐藏面板
     */
    fun hidePanel() {
        // This guard makes a second call, made while the panel is already gone, do nothing, so the
        // animations do not restart.
        if (View.GONE != panel.visibility) {
            backdrop.setBackgroundColor(Color.argb(0, 0, 0, 0))
            panel.visibility = View.GONE // 隐藏面板
            panel.startAnimation(
                AnimationUtils.loadAnimation(
                    layerContext,
                    2130772044
                )
            )
            val animShade = AnimationUtils.loadAnimation(
                layerContext,
                2130772045
            )
            // The layer is set GONE only when the shade animation finishes, so the exit animation
            // stays visible until it ends.
            animShade.setAnimationListener(object : Animation.AnimationListener {
                // 设置动画侦听器
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    panelView.visibility = View.GONE
                    this@EditLayer.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            panelView.startAnimation(animShade)
            Tool.animate(backdrop, Tool.startValue, Tool.endValue)
        }
    }

    override fun onClick(v: View) {
        when (v.id) { // 判断用户单击的是哪个按钮
            // These two ids close the panel without checking the listener.
            2131230880, 2131232708 -> hidePanel()
            R.id.select_1, R.id.select_2 -> {
                // With no listener, the click returns here and the panel stays open.
                val listener: SelectListener = listener ?: return
                hidePanel()
                // The branch is chosen by the button's visible text, so editing these labels
                // changes the behaviour; any other text only hides the panel.
                val s = (v as TextView).text.toString()
                val item = recording
                // The listener must be an AllEditListener with a non-null fragment, or
                // this throws.
                val fragment = (listener as AllEditListener).fragment!!
                if (s == "重命名") {
                    // The rename dialog writes the new alias itself; RenameAction supplies the
                    // fragment and the item.
                    Hint.onRenameDialog(fragment.requireActivity(), item.alias, RenameAction(fragment, item))
                    return
                }
                if (s == "删除") {
                    val activity = fragment.requireActivity()
                    val alias = item.alias
                    val cancelListener = DeleteCancelListener(fragment)
                    val confirmListener = DeleteConfirmListener(fragment, item)
                    val view = LayoutInflater.from(activity).inflate(2131428193, null)
                    val widthManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val widthMetrics = DisplayMetrics()
                    widthManager.defaultDisplay.getMetrics(widthMetrics)
                    // The width and height both come from the default display, so the popup is
                    // exactly screen-sized; for example, 1080 by 2340 pixels gives a popup of 1080
                    // by 2340.
                    val width = widthMetrics.widthPixels
                    val heightManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val heightMetrics = DisplayMetrics()
                    heightManager.defaultDisplay.getMetrics(heightMetrics)
                    val height = heightMetrics.heightPixels
                    // 全屏半透明的删除确认弹窗
                    val window = PopupWindow(view, width, height)
                    window.isFocusable = true
                    window.isOutsideTouchable = true
                    window.setOnDismissListener(PopupWindowDismissListener(window))
                    // 0x55000000 is black with alpha 0x55 (85 of 255), which gives the translucent
                    // full-screen shade.
                    window.setBackgroundDrawable(ColorDrawable(0x55000000))
                    // If Popup.prepare, showing the popup or any view lookup throws, the rest of
                    // the setup is skipped silently.
                    try {
                        Popup.prepare(activity, window)
                        window.showAtLocation(view, Gravity.TOP, 0, 0)
                        val title = view.findViewById<TextView>(2131232130)
                        title.text = "删除文件"
                        title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        // The item's alias is put into the popup so the user can see which file
                        // the deletion targets.
                        view.findViewById<TextView>(2131230895).text = alias
                        val cancel = view.findViewById<TextView>(2131231717)
                        cancel.text = "否"
                        cancel.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        cancel.setOnClickListener(cancelListener)
                        val confirm = view.findViewById<TextView>(2131231914)
                        confirm.text = "是"
                        confirm.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        // Confirm gets both the fragment and the item, while cancel gets only the
                        // fragment.
                        confirm.setOnClickListener(confirmListener)
                        view.findViewById<TextView>(2131232053).visibility = View.GONE
                    } catch (e: Exception) {
                    }
                    // This runs after the try block, so the window is stored on the fragment even
                    // when setup failed.
                    fragment.popupWindow = window
                }
            }
        }
    }


    open interface SelectListener {
        fun confirm(selectedMap: MutableMap<Int, String>)
    }
}
