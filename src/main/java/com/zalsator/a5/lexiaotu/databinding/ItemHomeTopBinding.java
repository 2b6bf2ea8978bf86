// Hand-written binding class, in the form of a generated one.
package com.zalsator.a5.lexiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.zalsator.a5.lexiaotu.R;

/**
 * Binding for the item_home_top header, which has no variables or observed fields. Every
 * data-binding hook therefore does nothing or reports nothing.
 */
public class ItemHomeTopBinding extends ViewDataBinding {
  private ItemHomeTopBinding(View root) {
    // Passes a null component and zero local fields, because nothing is observed.
    super(null, root, 0);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always reports no pending work, so executePendingBindings has nothing to run.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells the caller that no variable id is accepted.
    return false;
  }

  @NonNull
  public static ItemHomeTopBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new ItemHomeTopBinding(inflater.inflate(R.layout.item_home_top, parent, attachToParent));
  }
}
