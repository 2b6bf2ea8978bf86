/*
 * Handles a permission result through the shared instance: callers set callback before requesting,
 * and this method either calls it or shows a dialog that replaces any open Popup.dialog.
 */
package com.special.synthesize.common;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.zalsator.a5.lexiaotu.external.view.Popup;

import app.popup.DismissPopupListener;
import app.popup.OpenAppSettingsListener;

/**
 * 权限申请结果：全部授予时回调 callback，否则关掉说明框并引导去设置页
 */
public class Permission {
    public static final Permission instance = new Permission();

    public PermissionResult callback;

    public interface PermissionResult {
        void onPermissionGranted();
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] results) {
        // Starting from results.length > 0 makes an empty result count as denied; for [GRANTED,
        // DENIED] granted becomes false at the second step.
        boolean granted = results.length > 0;
        for (int result : results) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            if (callback != null) {
                callback.onPermissionGranted();
            }
            return;
        }
        // Any dialog already held in Popup.dialog is closed first, so only one shows.
        if (Popup.dialog != null) {
            Popup.dialog.dismiss();
        }
        // Not cancelable, so the dialog closes only through its two buttons.
        Popup.dialog = new AlertDialog.Builder(activity)
                .setTitle("权限未开启")
                .setMessage("录音需要麦克风权限，请在设置中开启")
                .setCancelable(false)
                .setPositiveButton("去设置", new OpenAppSettingsListener(activity, activity.getPackageName()))
                .setNegativeButton("关闭", new DismissPopupListener())
                .create();
        Popup.dialog.show();
    }
}
