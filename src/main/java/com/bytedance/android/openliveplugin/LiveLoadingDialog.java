/*
 * Keeps one loading dialog over the host activity while the live plugin initialises. show() builds
 * the dialog, or reuses it for the same activity, and dismiss() reports whether anything was
 * actually closed. The init and state listeners rely on that return value, so a failure or
 * completion only acts while a dialog was on screen. Its cancel view stops background init and
 * closes the dialog.
 */
package com.bytedance.android.openliveplugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public class LiveLoadingDialog {

    /**
     * One shared dialog, reused while show() comes from the activity it was built with, and built
     * anew for any other activity.
     */
    static Dialog loadingDialog;

    /**
     * Returns true only when a dialog existed and was showing, so a second call returns false.
     */
    public static boolean dismiss() {
        boolean dismissed = false;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            dismissed = true;
            loadingDialog.dismiss();
        }
        return dismissed;
    }

    public static void show(Activity activity) {
        if (activity == null) {
            return;
        }

        // A dialog built for another activity is replaced rather than reused, because
        // getOwnerActivity() no longer matches.
        if (loadingDialog == null || loadingDialog.getOwnerActivity() != activity) {
            float density = activity.getResources().getDisplayMetrics().density;

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(true);
            View loadingView = activity.getLayoutInflater().inflate(R.layout.layout_live_loading, null);
            loadingView.findViewById(R.id.loadingCancelView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Background init is cancelled first, so a later finish callback finds no
                    // showing dialog and does nothing.
                    LivePluginHelper.cancelInitInBackground();
                    dismiss();
                }
            });
            builder.setView(loadingView);
            loadingDialog = builder.create();
            loadingDialog.setOwnerActivity(activity);
            // Without a window the dialog is built but neither shown nor sized.
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                loadingDialog.getWindow().setDimAmount(0f);
                loadingDialog.show();
                // The size is set after show() and converted from dp, for example density 2.0
                // gives 184 by 160 pixels.
                loadingDialog.getWindow().setLayout(Math.round(92 * density), Math.round(80 * density));
            }
        } else if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
}
