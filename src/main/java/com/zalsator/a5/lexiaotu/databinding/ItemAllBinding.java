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
import com.zalsator.a5.lexiaotu.external.sql.Ljuyin;

/**
 * Row binding for item_all. setInfo keeps one Ljuyin record and copies four of its values into
 * private text views, so callers can change those texts only through setInfo. The head, end, edit
 * and content views stay public so callers can reach them directly.
 */
public final class ItemAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  public final View head;
  public final View end;
  public final TextView edit;
  public final LinearLayout content;
  private final TextView alias;
  private final TextView date;
  private final TextView duration;
  private final TextView size;
  /**
   * Null until setInfo runs; getInfo returns whichever record was set last.
   */
  private Ljuyin info;

  private ItemAllBinding(@NonNull LinearLayout rootView, View head, View end, TextView edit, LinearLayout content, TextView alias, TextView date, TextView duration, TextView size) {
    this.rootView = rootView;
    this.head = head;
    this.end = end;
    this.edit = edit;
    this.content = content;
    this.alias = alias;
    this.date = date;
    this.duration = duration;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public Ljuyin getInfo() {
    return info;
  }

  /**
   * The field is assigned before any text is written, so a null argument is stored and then throws
   * a NullPointerException at info.getAlias(). The texts are filled in the order alias, date,
   * duration, size.
   */
  public void setInfo(Ljuyin info) {
    this.info = info;
    alias.setText(info.getAlias());
    date.setText(info.getDate());
    duration.setText(info.getDuration());
    size.setText(info.getSize());
  }

  @NonNull
  public static ItemAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent but not attached; it is added only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllBinding bind(@NonNull View v) {
    // Arguments are found in constructor order: head, end, edit, content, alias, date, duration,
    // size. A missing id gives a null field, and a null alias, date, duration or size view makes a
    // later setInfo throw.
    return new ItemAllBinding((LinearLayout) v, v.findViewById(R.id.head), v.findViewById(R.id.end), v.findViewById(R.id.edit), v.findViewById(R.id.content), v.findViewById(R.id.alias), v.findViewById(R.id.date), v.findViewById(R.id.duration), v.findViewById(R.id.size));
  }
}
