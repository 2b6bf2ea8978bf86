/*
 * Reacts to the end of plugin init by closing the loading dialog. Success opens the order list and
 * failure shows a toast, but either happens only when dismiss() returns true.
 */
package com.bytedance.android.openliveplugin;

import android.widget.Toast;

import com.bytedance.android.live.base.api.ILiveInitCallback;

class LivePluginInitListener implements ILiveInitCallback {
        public LivePluginInitListener(){}

        @Override
        public void onLiveInitFinish() {
            if (LiveLoadingDialog.dismiss()) {
                LivePluginHelper.trulyEnterCommerceOrderList();
            }
        }

        @Override
        public void onLiveInitFailed(String error) {
            // The host activity reference is checked before use because the toast needs a live
            // context.
            if (LiveLoadingDialog.dismiss() && LivePluginHelper.hostActivity.get() != null) {
                Toast.makeText(LivePluginHelper.hostActivity.get(), R.string.init_live_plugin_error, Toast.LENGTH_LONG).show();
            }
        }
    }
