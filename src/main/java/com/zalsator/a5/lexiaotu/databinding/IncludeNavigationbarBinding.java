// Hand-written binding class, in the form of a generated one.
package com.zalsator.a5.lexiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zalsator.a5.lexiaotu.R;

/**
 * Binding for the include_navigationbar layout: a LinearLayout root holding one RadioGroup and
 * four RadioButton tabs, all exposed as public fields so callers can check tabs and listen for
 * changes.
 */
public final class IncludeNavigationbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  public final RadioGroup tabGroup;
  public final RadioButton firstTab;
  public final RadioButton secondTab;
  public final RadioButton thirdTab;
  public final RadioButton fourthTab;

  private IncludeNavigationbarBinding(@NonNull LinearLayout rootView, RadioGroup tabGroup, RadioButton firstTab, RadioButton secondTab, RadioButton thirdTab, RadioButton fourthTab) {
    this.rootView = rootView;
    this.tabGroup = tabGroup;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.fourthTab = fourthTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavigationbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the inflated root gets no layout params from one and
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNavigationbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_navigationbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavigationbarBinding bind(@NonNull View v) {
    // Ids are matched to constructor arguments in order: tab_group, then first_tab through
    // fourth_tab. The root must be a LinearLayout or the cast throws, and a missing id leaves its
    // field null rather than failing.
    return new IncludeNavigationbarBinding((LinearLayout) v, v.findViewById(R.id.tab_group), v.findViewById(R.id.first_tab), v.findViewById(R.id.second_tab), v.findViewById(R.id.third_tab), v.findViewById(R.id.fourth_tab));
  }
}
