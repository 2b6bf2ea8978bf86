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
 * Holds the activity_luyin root and five text views found by id; both inflate overloads end in
 * bind, which does the lookups.
 */
public final class ActivityLuyinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  public final TextView value;
  public final TextView luyin;
  public final TextView hint;
  public final TextView delete;
  public final TextView save;

  private ActivityLuyinBinding(@NonNull LinearLayout rootView, TextView value, TextView luyin, TextView hint, TextView delete, TextView save) {
    this.rootView = rootView;
    this.value = value;
    this.luyin = luyin;
    this.hint = hint;
    this.delete = delete;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuyinBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the root is added afterwards if asked;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_luyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuyinBinding bind(@NonNull View v) {
    // The root must be a LinearLayout or the cast throws. findViewById returns null for an id the
    // layout lacks, and no check is made. A reflective caller such as MVPFragment.bind needs this
    // exact public static bind(View).
    return new ActivityLuyinBinding((LinearLayout) v, v.findViewById(R.id.value), v.findViewById(R.id.luyin), v.findViewById(R.id.hint), v.findViewById(R.id.delete), v.findViewById(R.id.save));
  }
}
