/*
 * Typed handle to the views of the activity_setting layout. The protected constructor stores six
 * view references that a subclass passes in, and the static inflate and bind overloads create or
 * attach such a handle through DataBindingUtil. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), so every path ends in one of two calls naming
 * R.layout.activity_setting. The layout has no variables, so callers only read the public view
 * fields after creation.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

/**
 * Abstract because DataBindingUtil returns a concrete subclass (ActivitySettingBindingImpl), which
 * locates the views and hands them to the protected constructor.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final TextView clearCacheTitle;

  @NonNull
  public final TextView clearCacheValue;

  @NonNull
  public final LinearLayout pushSwitchLayout;

  @NonNull
  public final ImageView pushSwitchValue;

  @NonNull
  public final TextView tvLogout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivitySettingBindingImpl passes 0.
   */
  protected ActivitySettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clearCache, TextView clearCacheTitle,
      TextView clearCacheValue, LinearLayout pushSwitchLayout, ImageView pushSwitchValue,
      TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearCache = clearCache;
    this.clearCacheTitle = clearCacheTitle;
    this.clearCacheValue = clearCacheValue;
    this.pushSwitchLayout = pushSwitchLayout;
    this.pushSwitchValue = pushSwitchValue;
    this.tvLogout = tvLogout;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; the cast holds only if
    // DataBindingUtil builds a binding of this type for activity_setting.
    return (ActivitySettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root view,
    // so the caller sets layout params when adding it.
    return (ActivitySettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false, bindingComponent);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from activity_setting instead of inflating a new one.
    return (ActivitySettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
  }
}
