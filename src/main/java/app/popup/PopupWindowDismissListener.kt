/*
 * On a PopupWindow's dismiss event, calls dismiss on the held popup window.
 */
package app.popup

import android.widget.PopupWindow

class PopupWindowDismissListener(val popupWindow: PopupWindow) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        popupWindow.dismiss()
    }
}
