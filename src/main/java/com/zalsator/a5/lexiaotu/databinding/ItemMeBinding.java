// Hand-written binding class, in the form of a generated one.
package com.zalsator.a5.lexiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalsator.a5.lexiaotu.R;
import com.zalsator.a5.lexiaotu.layer.clayer.me.join.MeInfo;

/**
 * Data-binding base for item_me entries. The public item layout is exposed for callers, and the
 * subclass implements setInfo for a MeInfo, keeping it in the protected mInfo that getInfo reads.
 */
public abstract class ItemMeBinding extends ViewDataBinding {
  public final LinearLayout item;
  protected MeInfo mInfo;

  protected ItemMeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout item) {
    super(bindingComponent, root, localFieldCount);
    this.item = item;
  }

  public MeInfo getInfo() {
    return mInfo;
  }

  public abstract void setInfo(MeInfo info);

  @NonNull
  public static ItemMeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater attaches the view itself when attachToParent is true. The Impl gets a null
    // DataBindingComponent.
    return new ItemMeBindingImpl(null, inflater.inflate(R.layout.item_me, parent, attachToParent));
  }
}
