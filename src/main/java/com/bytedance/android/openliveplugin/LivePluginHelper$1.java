package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;
import com.kwad.components.ad.splashscreen.monitor.d;

import java.util.HashMap;

/**
 * Runs the live plugin start-up with the values captured at construction.
 */
class LivePluginHelper$1 implements Runnable {
        final boolean val$runInLiveProcess;
        final String val$appId;
        final Application val$context;
        final ILiveInitCallback val$liveInitCallback;
        final ILiveHostContextParam.Builder val$builder;

        public LivePluginHelper$1(ILiveInitCallback callback, ILiveHostContextParam.Builder builder, Application application, String appId, boolean runInLiveProcess){
            val$liveInitCallback = callback;
            val$builder = builder;
            val$context = application;
            val$appId = appId;
            val$runInLiveProcess = runInLiveProcess;
        }

        @Override
        public void run() {
            // Registered before init starts, so a callback fired during init already sees this
            // listener.
            LivePluginHelper.addInitListener(val$liveInitCallback);
            boolean stopAppLog = LivePluginHelper.getStopAppLogOnEnterBackground();
            // The extra is added only when the flag is set; otherwise the builder gets no host
            // extra.
            if (stopAppLog) {
                HashMap extras = d.m("stop_applog_on_background","1");
                val$builder.addHostInitExtra(extras);
            }

            // Completion goes to the shared LiveInitCallback.INSTANCE rather than to
            // val$liveInitCallback directly.
            LiveReflectFacade.initLiveInPlugin(val$context, val$appId, val$builder, val$runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);
        }
    }
