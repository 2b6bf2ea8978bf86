/*
 * Runs the live plugin's initialisation with the builder, application, app ID and process flag it
 * was given. It first registers its callback with the helper, then optionally adds a host init
 * extra to the builder, and finally starts init through the reflection facade. The builder is
 * changed in place, so the extra is present when init reads it.
 */
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;
import com.kwad.components.ad.splashscreen.monitor.d;

import java.util.HashMap;

class LivePluginInitTask implements Runnable {
        /**
         * Passed through unchanged to initLiveInPlugin.
         */
        final boolean runInLiveProcess;
        final String appId;
        final Application context;
        final ILiveInitCallback liveInitCallback;
        final ILiveHostContextParam.Builder builder;

        public LivePluginInitTask(ILiveInitCallback callback, ILiveHostContextParam.Builder builder, Application application, String appId, boolean runInLiveProcess){
            this.liveInitCallback = callback;
            this.builder = builder;
            this.context = application;
            this.appId = appId;
            this.runInLiveProcess = runInLiveProcess;
        }

        @Override
        public void run() {
            // Registered before init starts so the callback is already listed when completion
            // arrives.
            LivePluginHelper.addInitListener(liveInitCallback);
            boolean stopAppLog = LivePluginHelper.getStopAppLogOnEnterBackground();
            // The extras map is attached only when the flag is set; otherwise the builder goes to
            // init untouched.
            if (stopAppLog) {
                HashMap extras = d.m("stop_applog_on_background","1");
                builder.addHostInitExtra(extras);
            }

            // Completion goes to the shared LiveInitCallback.INSTANCE rather than to
            // liveInitCallback directly.
            LiveReflectFacade.initLiveInPlugin(context, appId, builder, runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);
        }
    }
