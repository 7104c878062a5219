/*
 * Binds the template_banner_view_item layout to one BannerItem, held in mItem, and gives callers
 * typed ways to inflate that layout or wrap a view already inflated from it. Each factory overload
 * ends in DataBindingUtil, and those without a DataBindingComponent pass DataBindingUtil's default
 * one. The concrete behaviour lives in TemplateBannerViewItemBindingImpl. Callers hand over data
 * through setItem, and the view changes on the next rebind, not during the call.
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

import pp.elvodex.credit.index.model.bean.BannerItem;

public abstract class TemplateBannerViewItemBinding extends ViewDataBinding {
  @Bindable
  protected BannerItem mItem;

  protected TemplateBannerViewItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public BannerItem getItem() {
    return mItem;
  }

  /**
   * The subclass stores the item, marks it dirty and requests a rebind, so the banner shows the
   * new data one frame later.
   */
  public abstract void setItem(@Nullable BannerItem item);

  @NonNull
  public static TemplateBannerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateBannerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return DataBindingUtil.<TemplateBannerViewItemBinding>inflate(inflater, R.layout.template_banner_view_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TemplateBannerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateBannerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so layout params written on the layout's root element take no effect
    // until the view is placed in a parent.
    return DataBindingUtil.<TemplateBannerViewItemBinding>inflate(inflater, R.layout.template_banner_view_item, null, false, bindingComponent);
  }

  public static TemplateBannerViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TemplateBannerViewItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from this same layout id.
    return (TemplateBannerViewItemBinding)bind(bindingComponent, view, R.layout.template_banner_view_item);
  }
}
