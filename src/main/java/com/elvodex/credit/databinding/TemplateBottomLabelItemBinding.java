/*
 * Binds the template_bottom_label_item layout to a BottomLabelItem and exposes the layout's icon
 * ImageView directly as ivIcon. Each static inflate or bind overload reaches DataBindingUtil with
 * R.layout.template_bottom_label_item. Overloads that omit a DataBindingComponent pass
 * DataBindingUtil's default. TemplateBottomLabelItemBindingImpl implements setItem and fills both
 * the icon and the label text whenever the item changes.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.index.model.bean.BottomLabelItem;

public abstract class TemplateBottomLabelItemBinding extends ViewDataBinding {
  /**
   * The only view exposed publicly. Callers may use it directly, but the next rebind sets its
   * image again from the item's sloganImg.
   */
  @NonNull
  public final ImageView ivIcon;

  @Bindable
  protected BottomLabelItem mItem;

  protected TemplateBottomLabelItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned from the subclass, which takes it from slot 1 of the mapped view array.
    this.ivIcon = ivIcon;
  }

  @Nullable
  public BottomLabelItem getItem() {
    return mItem;
  }

  /**
   * Takes effect on the next rebind, not during the call.
   */
  public abstract void setItem(@Nullable BottomLabelItem item);

  @NonNull
  public static TemplateBottomLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateBottomLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot chooses whether the new view is added to root; either way, root's layout params
    // are applied.
    return DataBindingUtil.<TemplateBottomLabelItemBinding>inflate(inflater, R.layout.template_bottom_label_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TemplateBottomLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateBottomLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so layout params on the layout's root element are dropped.
    return DataBindingUtil.<TemplateBottomLabelItemBinding>inflate(inflater, R.layout.template_bottom_label_item, null, false, bindingComponent);
  }

  public static TemplateBottomLabelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TemplateBottomLabelItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already-inflated view. The cast relies on the view coming from this layout.
    return (TemplateBottomLabelItemBinding)bind(bindingComponent, view, R.layout.template_bottom_label_item);
  }
}
