// Stand-in for the live-plugin host SDK's LiveReflectFacade (not rebuilt here; no live plugin to load).
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

class LiveReflectFacade {
    // What the last init was given, for inspection.
    static Application app;
    static String appId;
    static ILiveHostContextParam.Builder builder;
    static boolean runInLiveProcess;

    /** The plugin has no code here, so it cannot initialise: reports failure at once. */
    static void initLiveInPlugin(Application app, String appId, ILiveHostContextParam.Builder builder, boolean runInLiveProcess, ILiveInitCallback callback) {
        LiveReflectFacade.app = app;
        LiveReflectFacade.appId = appId;
        LiveReflectFacade.builder = builder;
        LiveReflectFacade.runInLiveProcess = runInLiveProcess;
        callback.onLiveInitFailed("live plugin not installed");
    }

    /** Plugin-state reports go to the helper's listener (LivePluginStateListener). */
    static void onPluginStateChanged(int state, String message) {
        LivePluginHelper.pluginStateListener.onPluginStateChanged(state, message);
    }
}
