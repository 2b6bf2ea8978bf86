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
import com.zalsator.a5.lexiaotu.external.sql.Memo;

/**
 * Row binding for item_memo. setInfo writes a Memo's name and value into private text views. The
 * head, end and delete views stay public so callers can reach them, for example to attach a click
 * handler to delete.
 */
public final class ItemMemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  public final View head;
  public final View end;
  public final TextView delete;
  private final TextView name;
  private final TextView value;
  /**
   * Null until setInfo runs; getInfo returns whichever Memo was set last.
   */
  private Memo info;

  private ItemMemoBinding(@NonNull LinearLayout rootView, View head, View end, TextView delete, TextView name, TextView value) {
    this.rootView = rootView;
    this.head = head;
    this.end = end;
    this.delete = delete;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public Memo getInfo() {
    return info;
  }

  /**
   * The record is stored before the texts are written, so a null Memo is kept and then throws a
   * NullPointerException at info.getName(). The name is written first, then the value.
   */
  public void setInfo(Memo info) {
    this.info = info;
    name.setText(info.getName());
    value.setText(info.getValue());
  }

  @NonNull
  public static ItemMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent but not attached; it is added only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemoBinding bind(@NonNull View v) {
    // Ids are matched in constructor order: head, end, delete, name, value. The root cast must
    // succeed, and a missing name or value view leaves a null field that makes setInfo throw.
    return new ItemMemoBinding((LinearLayout) v, v.findViewById(R.id.head), v.findViewById(R.id.end), v.findViewById(R.id.delete), v.findViewById(R.id.name), v.findViewById(R.id.value));
  }
}
