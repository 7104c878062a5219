/*
 * Binds the template_card_status_item layout to a CardStatusItem kept in mItem. Its static inflate
 * and bind overloads all go through DataBindingUtil with R.layout.template_card_status_item, and
 * the overloads without a DataBindingComponent use DataBindingUtil's default. A subclass
 * implements setItem to store the item and push it into the views on the next rebind.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.index.model.bean.CardStatusItem;

public abstract class TemplateCardStatusItemBinding extends ViewDataBinding {
  @Bindable
  protected CardStatusItem mItem;

  protected TemplateCardStatusItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null until setItem is first called, and it can be null afterwards too, since setItem accepts
   * null.
   */
  @Nullable
  public CardStatusItem getItem() {
    return mItem;
  }

  /**
   * Updates reach the views on the next rebind, not during the call.
   */
  public abstract void setItem(@Nullable CardStatusItem item);

  @NonNull
  public static TemplateCardStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateCardStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root lends its layout params; attachToRoot decides whether the view is also added to it.
    return DataBindingUtil.<TemplateCardStatusItemBinding>inflate(inflater, R.layout.template_card_status_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TemplateCardStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateCardStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so root-level layout params in the layout are ignored until the view is
    // attached.
    return DataBindingUtil.<TemplateCardStatusItemBinding>inflate(inflater, R.layout.template_card_status_item, null, false, bindingComponent);
  }

  public static TemplateCardStatusItemBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TemplateCardStatusItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from template_card_status_item for this cast to hold.
    return (TemplateCardStatusItemBinding)bind(bindingComponent, view, R.layout.template_card_status_item);
  }
}
