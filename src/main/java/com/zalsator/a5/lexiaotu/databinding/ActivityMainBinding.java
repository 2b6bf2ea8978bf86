/*
 * Binding for the main page layout, with no child views: bind only casts the root to FrameLayout.
 * It is the static bind(View) that MVPFragment.bind calls by reflection for MainActivity.
 */
package com.zalsator.a5.lexiaotu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityMainBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    return new ActivityMainBinding((FrameLayout) rootView);
  }
}
