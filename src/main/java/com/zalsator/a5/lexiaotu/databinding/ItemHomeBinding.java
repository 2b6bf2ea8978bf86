// Hand-written binding class, in the form of a generated one.
package com.zalsator.a5.lexiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalsator.a5.lexiaotu.R;
import com.zalsator.a5.lexiaotu.layer.clayer.home.join.HomeInfo;

/**
 * Data-binding base for item_home rows. The abstract setInfo is supplied by ItemHomeBindingImpl
 * and receives a HomeInfo with a background resource, a title and a subtitle. mInfo is protected
 * so the subclass can hold the value that getInfo returns.
 */
public abstract class ItemHomeBinding extends ViewDataBinding {
  public final FrameLayout adContent;
  public final LinearLayout content;
  public final View end;
  protected HomeInfo mInfo;

  protected ItemHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FrameLayout adContent, LinearLayout content, View end) {
    super(bindingComponent, root, localFieldCount);
    this.adContent = adContent;
    this.content = content;
    this.end = end;
  }

  public HomeInfo getInfo() {
    return mInfo;
  }

  public abstract void setInfo(HomeInfo info);

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Unlike the ViewBinding classes, this passes attachToParent straight to the inflater and
    // gives the Impl a null DataBindingComponent. With attachToParent false, the Impl binds the
    // new item_home root.
    return new ItemHomeBindingImpl(null, inflater.inflate(R.layout.item_home, parent, attachToParent));
  }
}
