// Stands in for androidx's data binding runtime (not served by Maven Central), written from its callers.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
  private final View mRoot;

  protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  @Override
  public View getRoot() {
    return mRoot;
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
    Object tag = view.getTag();
    if (tag instanceof String) {
      String s = (String) tag;
      if (s.startsWith("layout/") && s.endsWith("_0")) {
        bindings[0] = view;
      } else if (s.startsWith("binding_")) {
        bindings[Integer.parseInt(s.substring(8))] = view;
      }
    }
    int index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
    if (index >= 0) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds);
      }
    }
  }

  protected void setRootTag(View view) {
    view.setTag(this);
  }

  /**
   * Runs the bindings at once on the caller's thread, whereas the library defers them to a rebind
   * posted for the next frame.
   */
  protected void requestRebind() {
    executeBindings();
  }

  /**
   * Notifies no one, unlike the library, where this reaches registered property callbacks.
   */
  public void notifyPropertyChanged(int fieldId) {
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  protected abstract void executeBindings();

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  public abstract boolean setVariable(int variableId, Object variable);

  public static class IncludedLayouts {
  }
}
