// Hand-written binding class, in the form of a generated one.
package com.zalsator.a5.lexiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zalsator.a5.lexiaotu.R;

/**
 * Holds the activity_play root and its value, play and hint text views; both inflate overloads end
 * in bind.
 */
public final class ActivityPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  public final TextView value;
  public final TextView play;
  public final TextView hint;

  private ActivityPlayBinding(@NonNull LinearLayout rootView, TextView value, TextView play, TextView hint) {
    this.rootView = rootView;
    this.value = value;
    this.play = play;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View v) {
    // Casts the root to LinearLayout, throwing ClassCastException otherwise, and takes each field
    // from the id of the same name, null if missing.
    return new ActivityPlayBinding((LinearLayout) v, v.findViewById(R.id.value), v.findViewById(R.id.play), v.findViewById(R.id.hint));
  }
}
