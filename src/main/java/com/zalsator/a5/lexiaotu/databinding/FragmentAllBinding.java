// Hand-written binding class, in the form of a generated one.
package com.zalsator.a5.lexiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zalsator.a5.lexiaotu.R;

/**
 * Binding for fragment_all, holding a RecyclerView and a TextView found by id.
 */
public final class FragmentAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  public final RecyclerView recyclerView;
  public final TextView allNull;

  private FragmentAllBinding(@NonNull FrameLayout rootView, RecyclerView recyclerView, TextView allNull) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.allNull = allNull;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the root's XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllBinding bind(@NonNull View v) {
    // Maps snake_case ids to fields: recycler_view to recyclerView and all_null to allNull. The
    // root must be a FrameLayout, and a missing id leaves the field null.
    return new FragmentAllBinding((FrameLayout) v, v.findViewById(R.id.recycler_view), v.findViewById(R.id.all_null));
  }
}
