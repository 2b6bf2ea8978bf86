// Stand-in for the live-plugin host SDK's LivePluginHelper (not rebuilt here).
package com.bytedance.android.openliveplugin;

import android.app.Activity;

import com.bytedance.android.dy.sdk.pangle.PluginStateListener;
import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LivePluginHelper {
    static WeakReference<Activity> hostActivity = new WeakReference<>(null);
    static final PluginStateListener pluginStateListener = new LivePluginStateListener();
    private static final List<ILiveInitCallback> listeners = new ArrayList<>();
    private static boolean stopAppLogOnEnterBackground;
    /** Entries into the order list; the plugin that would show it is not here. */
    static int orderListEntries;

    /** Host entry: remembers the activity (for toasts) and starts init; the outcome goes to LivePluginInitListener. */
    public static void initLive(Activity host, String appId, ILiveHostContextParam.Builder builder, boolean runInLiveProcess) {
        hostActivity = new WeakReference<>(host);
        new LivePluginInitTask(new LivePluginInitListener(), builder, host.getApplication(), appId, runInLiveProcess).run();
    }

    public static void setStopAppLogOnEnterBackground(boolean stop) {
        stopAppLogOnEnterBackground = stop;
    }

    static boolean getStopAppLogOnEnterBackground() {
        return stopAppLogOnEnterBackground;
    }

    static void addInitListener(ILiveInitCallback listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /** Cancels the pending init: its listeners are dropped, so a later finish/failure reaches none. */
    static void cancelInitInBackground() {
        synchronized (listeners) {
            listeners.clear();
        }
    }

    static void trulyEnterCommerceOrderList() {
        orderListEntries++;
    }

    /** Hands the result once to every listener added since the last result or cancel. */
    static class LiveInitCallback implements ILiveInitCallback {
        static final LiveInitCallback INSTANCE = new LiveInitCallback();

        private static ILiveInitCallback[] take() {
            synchronized (listeners) {
                ILiveInitCallback[] pending = listeners.toArray(new ILiveInitCallback[0]);
                listeners.clear();
                return pending;
            }
        }

        @Override
        public void onLiveInitFinish() {
            for (ILiveInitCallback l : take()) l.onLiveInitFinish();
        }

        @Override
        public void onLiveInitFailed(String error) {
            for (ILiveInitCallback l : take()) l.onLiveInitFailed(error);
        }
    }
}
