/*
 * Binds the template_card_50day_status_item layout, whose root is itself the bound view, to a
 * Card50DayStatusItem. The static inflate and bind overloads all route through DataBindingUtil
 * with this layout id. Those without a DataBindingComponent use DataBindingUtil's default.
 * TemplateCard50dayStatusItemBindingImpl implements setItem and passes the item's card data to the
 * root view on each rebind.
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

import pp.elvodex.credit.index.model.bean.Card50DayStatusItem;

public abstract class TemplateCard50dayStatusItemBinding extends ViewDataBinding {
  @Bindable
  protected Card50DayStatusItem mItem;

  protected TemplateCard50dayStatusItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Returns the last value given to setItem, or null before any call.
   */
  @Nullable
  public Card50DayStatusItem getItem() {
    return mItem;
  }

  /**
   * Changes reach the view only when the requested rebind runs.
   */
  public abstract void setItem(@Nullable Card50DayStatusItem item);

  @NonNull
  public static TemplateCard50dayStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateCard50dayStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout params; attachToRoot decides whether the view is also added to it.
    return DataBindingUtil.<TemplateCard50dayStatusItemBinding>inflate(inflater, R.layout.template_card_50day_status_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TemplateCard50dayStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateCard50dayStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, layout params on the layout's root element are not applied at inflation.
    return DataBindingUtil.<TemplateCard50dayStatusItemBinding>inflate(inflater, R.layout.template_card_50day_status_item, null, false, bindingComponent);
  }

  public static TemplateCard50dayStatusItemBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TemplateCard50dayStatusItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from template_card_50day_status_item; the cast depends on that.
    return (TemplateCard50dayStatusItemBinding)bind(bindingComponent, view, R.layout.template_card_50day_status_item);
  }
}
