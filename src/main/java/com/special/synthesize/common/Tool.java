/*
 * Static helpers that switch child fragments inside a host fragment and set a white status bar.
 */
package com.special.synthesize.common;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalsator.a5.lexiaotu.R;

/**
 * 页面切换和状态栏工具
 */
public class Tool {

    /**
     * 在 host 的 content_layout 里隐藏 from，添加或显示 to
     */
    public static void switchFragment(Fragment host, Fragment from, Fragment to, String path) {
        FragmentTransaction transaction = beginTransaction(host);
        if (from != null) {
            transaction.hide(from);
        }
        // A fragment that is already added is only shown again and keeps its state; otherwise it
        // is added into content_layout, which must exist in the host's view, tagged with path.
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(R.id.content_layout, to, path);
        }
        transaction.commitAllowingStateLoss();
    }

    public static FragmentTransaction beginTransaction(Fragment host) {
        return host.getChildFragmentManager().beginTransaction();
    }

    /**
     * 白色状态栏；light 为 true 时状态栏文字用深色
     */
    public static void setStatusBar(Activity activity, Boolean light) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        View decor = activity.getWindow().getDecorView();
        // The whole flag set is replaced, so false clears every other system UI flag; a null light
        // throws when it is unboxed.
        decor.setSystemUiVisibility(light ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }
}
