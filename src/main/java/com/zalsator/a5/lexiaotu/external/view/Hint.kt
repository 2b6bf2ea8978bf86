/*
 * Shows modal dialogs from static helpers: a message box with one button, and a rename dialog that
 * writes a new alias for a Ljuyin straight into the ljuyin table. The shared dialog field holds
 * the dialog shown most recently. The rename dialog's buttons dismiss whatever that field holds at
 * the moment they are clicked.
 */
package com.zalsator.a5.lexiaotu.external.view

import android.app.Activity
import android.content.ContentValues
import android.graphics.Typeface
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.zalsator.a5.lexiaotu.databinding.PopupRenameBinding
import com.zalsator.a5.lexiaotu.external.sql.LjuyinService
import com.zalsator.a5.lexiaotu.layer.clayer.all.RenameAction

abstract class Hint {
    companion object {
        /**
         * Both helpers overwrite this field, and the earlier dialog is not dismissed when that
         * happens.
         */
        var dialog: AlertDialog? = null

        /**
         * 重命名回调
         */
        interface RenameListener {
            fun confirm(name: String)
        }

        /**
         * 只有一个按钮的提示框
         */
        fun show(activity: Activity, message: String, title: String, button: String) {
            // The positive button has no click handler, so clicking it only closes the dialog.
            dialog = AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(button, null).show()
        }

        /**
         * 弹出重命名对话框，确定后更新录音的别名
         */
        fun onRenameDialog(activity: Activity, alias: String?, listener: RenameListener) {
            val binding = PopupRenameBinding.inflate(activity.layoutInflater)
            val builder = AlertDialog.Builder(activity)
            // Because the dialog is not cancelable, the back key and taps outside it do nothing;
            // only the cancel and confirm buttons close it.
            builder.setCancelable(false)
            builder.setView(binding.root)
            val dialog = builder.create()
            dialog.show()
            val window = dialog.window
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(null)
            val defaultDisplay = activity.windowManager.defaultDisplay
            // The width is taken from the default display, so the dialog spans the full screen
            // width whatever width its layout declares.
            val attributes = window!!.attributes
            attributes.width = defaultDisplay.width
            window.attributes = attributes
            Hint.dialog = dialog
            binding.title.text = "重命名"
            binding.title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.content.setText(alias)
            binding.cancel.text = "取消"
            binding.cancel.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.cancel.setOnClickListener {
                Hint.dialog?.dismiss()
            }
            binding.confirm.text = "确定"
            binding.confirm.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.confirm.setOnClickListener {
                val s = binding.content.text.toString()
                // The rename is applied here from the RenameAction's fragment and recording rather
                // than through listener.confirm; passing any other listener type makes this cast
                // throw.
                val action = listener as RenameAction
                // An empty entry leaves the record unchanged and only closes the dialog.
                if (s.isNotEmpty()) {
                    val fragment = action.fragment
                    val service = LjuyinService(fragment.requireContext())
                    val info = action.recording
                    // The alias is changed on the in-memory object before the write, so it changes
                    // even when no row matches the id.
                    info.alias = s
                    val db = service.dbHelper.writableDatabase
                    val values = ContentValues()
                    values.put("name", info.name)
                    values.put("alias", info.alias)
                    values.put("duration", info.duration)
                    values.put("size", info.size)
                    values.put("date", info.date)
                    // All five columns are written back from the object, not only the alias.
                    db.update("ljuyin", values, "id=?", arrayOf(info.id.toString()))
                    db.close()
                    // The list is reloaded after the database is closed, so it shows the new
                    // alias.
                    fragment.loadList()
                }
                Hint.dialog?.dismiss()
            }
            binding.clear.setOnClickListener {
                binding.content.setText("")
            }
            binding.tip.visibility = android.view.View.GONE
        }
    }
}
