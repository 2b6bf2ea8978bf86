// Hand-written binding class, in the form of a generated one.
package com.zalsator.a5.lexiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zalsator.a5.lexiaotu.R;

/**
 * Binding for fragment_home: a FrameLayout root holding one RecyclerView found by id.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  public final RecyclerView recyclerView;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by inflate; attaching happens
    // only through the addView below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View v) {
    // A root of another type throws ClassCastException, and a layout without recycler_view gives a
    // null recyclerView.
    return new FragmentHomeBinding((FrameLayout) v, v.findViewById(R.id.recycler_view));
  }
}
