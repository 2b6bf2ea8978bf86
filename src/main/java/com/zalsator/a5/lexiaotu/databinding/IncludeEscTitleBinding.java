// Hand-written binding class, in the form of a generated one.
package com.zalsator.a5.lexiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zalsator.a5.lexiaotu.R;

/**
 * Holds the views of the include_esc_title layout: a LinearLayout root with the icon and title
 * views found inside it.
 */
public final class IncludeEscTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  public final ImageView icon;
  public final TextView title;

  private IncludeEscTitleBinding(@NonNull LinearLayout rootView, ImageView icon, TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEscTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEscTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent but not attached, and is added by hand only when
    // asked. If attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.include_esc_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEscTitleBinding bind(@NonNull View v) {
    // The root must be a LinearLayout or the cast throws ClassCastException. The icon or title
    // field is null when the layout has no view with that id, because findViewById returns null
    // rather than failing.
    return new IncludeEscTitleBinding((LinearLayout) v, v.findViewById(R.id.icon), v.findViewById(R.id.title));
  }
}
