/*
 * Shows an overlay with a text input panel for writing memos. The save button stores the typed
 * text as a new memo row named with today's date and then hides the panel; two other ids only hide
 * it. hidePanel closes the soft keyboard, plays the exit animations, and hides the layer once the
 * shade animation ends. The listener must be a MemoSaveListener whose fragment is set.
 */
package com.zalsator.a5.lexiaotu.external.view.select

import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.zalsator.a5.lexiaotu.external.sql.Memo
import com.zalsator.a5.lexiaotu.external.sql.MemoService
import com.zalsator.a5.lexiaotu.layer.clayer.memo.MemoSaveListener
import java.text.SimpleDateFormat
import java.util.Date

open class SelectLayer : LinearLayout,
    View.OnClickListener {
    lateinit var backdrop: LinearLayout
    lateinit var panel: LinearLayout
    lateinit var inputPanel: View
    lateinit var input: EditText
    lateinit var contentView: View
    var listener: SelectListener? = null
    lateinit var layerContext: Context

    constructor(context: Context?) : super(context) {

    }

    /**
     * 隐藏面板并收起软键盘
     */
    fun hidePanel() {
        // When the panel is already gone, this does nothing, so the keyboard call and the
        // animations run once per opening.
        if (View.GONE != panel.visibility) {
            val inputManager = layerContext
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is closed through the input's window token before the panel disappears.
            inputManager.hideSoftInputFromWindow(
                input.windowToken, 0
            )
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
            animShade.setAnimationListener(object : Animation.AnimationListener {
                // 设置动画侦听器
                override fun onAnimationStart(animation: Animation) {}
                // The layer is set GONE only after the shade animation ends, so the exit animation
                // can play out.
                override fun onAnimationEnd(animation: Animation) {
                    inputPanel.visibility = View.GONE
                    this@SelectLayer.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            inputPanel.startAnimation(animShade)
            Tool.animate(backdrop, Tool.startValue, Tool.endValue)
        }
    }

    override fun onClick(v: View) {
        when (v.id) { // 判断用户单击的是哪个按钮
            2131230880, 2131232708 -> hidePanel()
            2131230955 -> {
                // With no listener, the save click is ignored and the panel stays open.
                if (listener == null) {
                    return
                }
                // The memo is saved before the panel hides, and the panel hides even when the text
                // was empty.
                show()
                hidePanel()
            }
            else -> {
            }
        }
    }

    private fun show() {
        val input = input.text.toString()
        // The cast throws if the listener is any other type.
        val listener = listener as MemoSaveListener
        // Empty text saves nothing and leaves the field untouched.
        if (input.isNotEmpty()) {
            // The field cleared here is the fragment's selectLayer input, reached through the
            // listener, not this layer's field directly.
            val text = listener.fragment?.selectLayer?.input!!
            text.setText("")
            //保存输入的备忘录
            val service = MemoService(listener.fragment!!.requireContext())
            // Only the day is kept, in year.month.day form with zero-padded month and day, so
            // memos written on the same day share a name.
            val date = SimpleDateFormat("yyyy.MM.dd").format(Date())
            val memo = Memo(0, date, input)
            val db = service.dbHelper.writableDatabase
            val values = ContentValues()
            values.put("name", memo.name)
            values.put("value", memo.value)
            // The id is left out, so SQLite assigns it through autoincrement.
            db.insert("memo", null, values)
            db.close()
            // Memos are reloaded after the database is closed, so the list includes the new row.
            listener.fragment!!.loadMemos()
        }
    }

    open interface SelectListener
}
