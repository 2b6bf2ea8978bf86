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
 * Binding for fragment_memo: a FrameLayout root with a RecyclerView and two text views, all filled
 * only in bind.
 */
public final class FragmentMemoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  public final RecyclerView recyclerView;
  public final TextView allNull;
  public final TextView memoAdd;

  private FragmentMemoBinding(@NonNull FrameLayout rootView, RecyclerView recyclerView, TextView allNull, TextView memoAdd) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.allNull = allNull;
    this.memoAdd = memoAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoBinding bind(@NonNull View v) {
    // Ids map to fields as recycler_view to recyclerView, all_null to allNull and memoAdd to
    // memoAdd. Any id the layout lacks leaves that field null, and a root that is not a
    // FrameLayout throws.
    return new FragmentMemoBinding((FrameLayout) v, v.findViewById(R.id.recycler_view), v.findViewById(R.id.all_null), v.findViewById(R.id.memoAdd));
  }
}
