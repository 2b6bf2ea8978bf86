// Hand-written binding class, in the form of a generated one.
package com.zalsator.a5.lexiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zalsator.a5.lexiaotu.R;

/**
 * Binding for the popup_rename layout: a title, an EditText for the new name, cancel, confirm and
 * clear actions, and a tip line. All of them are public and none is filled here, so the caller
 * sets the texts and wires the listeners.
 */
public final class PopupRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  public final TextView title;
  public final EditText content;
  public final TextView cancel;
  public final TextView confirm;
  public final TextView clear;
  public final TextView tip;

  private PopupRenameBinding(@NonNull LinearLayout rootView, TextView title, EditText content, TextView cancel, TextView confirm, TextView clear, TextView tip) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
    this.cancel = cancel;
    this.confirm = confirm;
    this.clear = clear;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the root gets no layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRenameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRenameBinding bind(@NonNull View v) {
    // Ids are matched in constructor order: title, content, cancel, confirm, clear, tip. The root
    // must be a LinearLayout, and content must be an EditText or a ClassCastException is thrown.
    return new PopupRenameBinding((LinearLayout) v, v.findViewById(R.id.title), v.findViewById(R.id.content), v.findViewById(R.id.cancel), v.findViewById(R.id.confirm), v.findViewById(R.id.clear), v.findViewById(R.id.tip));
  }
}
