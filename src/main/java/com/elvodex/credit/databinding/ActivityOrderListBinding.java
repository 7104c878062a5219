/*
 * Abstract binding for activity_order_list that exposes a single view, commonTabs, and declares no
 * variables. The static factories inflate or bind that layout through DataBindingUtil and cast the
 * result to this type, which ActivityOrderListBindingImpl implements.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

public abstract class ActivityOrderListBinding extends ViewDataBinding {

  /**
   * The implementation fills this from bindings[6], the slot given to the common_tabs id.
   */
  @NonNull public final LinearLayout commonTabs;

  /**
   * localFieldCount goes straight to ViewDataBinding; the implementation passes 0.
   */
  protected ActivityOrderListBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout commonTabs) {
    super(bindingComponent, root, localFieldCount);
    this.commonTabs = commonTabs;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityOrderListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent with attachToRoot false, so the caller must add the returned root view.
    return (ActivityOrderListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_list, null, false, component);
  }

  public static ActivityOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view of this layout rather than inflating a new one.
   */
  public static ActivityOrderListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityOrderListBinding)bind(component, view, R.layout.activity_order_list);
  }
}
