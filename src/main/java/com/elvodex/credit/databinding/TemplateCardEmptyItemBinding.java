/*
 * Offers typed inflate and bind factories for the template_card_empty_item layout, which takes no
 * variables. Each overload ends in DataBindingUtil with this layout id. Those lacking a
 * DataBindingComponent pass DataBindingUtil's default component. With no item, getter or setter,
 * the binding does nothing beyond giving callers its root view.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

public abstract class TemplateCardEmptyItemBinding extends ViewDataBinding {
  /**
   * Takes no bound views or variables, just the component, the root view and the local field
   * count.
   */
  protected TemplateCardEmptyItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TemplateCardEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateCardEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot false returns the view unattached, though root still shapes its layout params.
    return DataBindingUtil.<TemplateCardEmptyItemBinding>inflate(inflater, R.layout.template_card_empty_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TemplateCardEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateCardEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is supplied, so root-level layout params from the layout take effect only once a
    // parent is set.
    return DataBindingUtil.<TemplateCardEmptyItemBinding>inflate(inflater, R.layout.template_card_empty_item, null, false, bindingComponent);
  }

  public static TemplateCardEmptyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TemplateCardEmptyItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds for views inflated from template_card_empty_item.
    return (TemplateCardEmptyItemBinding)bind(bindingComponent, view, R.layout.template_card_empty_item);
  }
}
