/*
 * Dialog button handler that closes the shared Popup.dialog if it is showing, then opens the
 * system app-details settings screen for the given package from the given activity.
 */
package app.popup

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.zalsator.a5.lexiaotu.external.view.Popup

class OpenAppSettingsListener(
    val activity: Activity,
    val packageName: String
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        if (Popup.dialog != null && Popup.dialog!!.isShowing) {
            Popup.dialog!!.dismiss()
            Popup.dialog = null
        }
        // The package: URI scheme selects which app's details page the settings intent shows.
        val packageURI = Uri.parse("package:$packageName")
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
        activity.startActivity(intent)
    }
}
