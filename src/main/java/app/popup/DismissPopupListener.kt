/*
 * Dialog button handler that dismisses the shared Popup.dialog if it is showing and then clears
 * that reference.
 */
package app.popup

import android.content.DialogInterface

import com.zalsator.a5.lexiaotu.external.view.Popup

class DismissPopupListener : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        if (Popup.dialog != null && Popup.dialog!!.isShowing) {
            Popup.dialog!!.dismiss()
            Popup.dialog = null
        }
    }
}
