/*
 * Watches plugin state changes and, on three specific state codes, closes the loading dialog and
 * shows the init error toast.
 */
package com.bytedance.android.openliveplugin;

import android.widget.Toast;

import com.bytedance.android.dy.sdk.pangle.PluginStateListener;

class LivePluginStateListener implements PluginStateListener {
        public LivePluginStateListener(){}

        @Override
        public void onPluginStateChanged(int state, String message) {
            // error states of the plugin
            if (state == 4
                    || state == 7
                    || state == 10)
            {
                // As in the init failure path, the toast appears only if a dialog was actually
                // closed and the host activity is still available.
                if (LiveLoadingDialog.dismiss() && LivePluginHelper.hostActivity.get() != null) {
                    Toast.makeText(LivePluginHelper.hostActivity.get(), R.string.init_live_plugin_error, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
