// Stand-in for the live-plugin host SDK's ILiveInitCallback (not rebuilt here).
package com.bytedance.android.live.base.api;

public interface ILiveInitCallback {
    void onLiveInitFinish();

    void onLiveInitFailed(String error);
}
