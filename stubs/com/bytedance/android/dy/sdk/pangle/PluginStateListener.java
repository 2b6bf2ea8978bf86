// Stand-in for the live-plugin host SDK's PluginStateListener (not rebuilt here).
package com.bytedance.android.dy.sdk.pangle;

public interface PluginStateListener {
    void onPluginStateChanged(int state, String message);
}
