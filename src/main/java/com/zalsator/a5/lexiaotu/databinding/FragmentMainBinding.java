// Hand-written binding class, in the form of a generated one.
package com.zalsator.a5.lexiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zalsator.a5.lexiaotu.R;

/**
 * Binding for fragment_main with no child fields; it only keeps the LinearLayout root.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Same flow as the other bindings: inflate without attaching, add to parent when asked, then
    // bind.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View v) {
    // Only the root cast can fail here, with ClassCastException if fragment_main's root is not a
    // LinearLayout.
    return new FragmentMainBinding((LinearLayout) v);
  }
}
