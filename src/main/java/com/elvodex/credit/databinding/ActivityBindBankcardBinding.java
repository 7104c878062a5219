/*
 * Base binding for the bind-card screen layout, whose only exposed view is a UnDragViewPager. All
 * the static inflate and bind factories resolve through DataBindingUtil with
 * R.layout.activity_bind_bankcard. This class declares no bindable variable and no delegate.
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
import com.elvodex.middlemodule.widget.UnDragViewPager;

public abstract class ActivityBindBankcardBinding extends ViewDataBinding {
    @NonNull
    public final UnDragViewPager homeViewpage;

    /**
     * Stores the pager found by the generated subclass.
     */
    protected ActivityBindBankcardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, UnDragViewPager homeViewpage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeViewpage = homeViewpage;
    }

    /**
     * Inflates detached with the default component.
     */
    @NonNull
    public static ActivityBindBankcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  @NonNull
  public static ActivityBindBankcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return (ActivityBindBankcardBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bind_bankcard, null, false, component);
  }

  @NonNull
  public static ActivityBindBankcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The other overloads end here; root supplies layout params and, when attachToRoot is true, also
   * receives the inflated view.
   */
  @NonNull
  public static ActivityBindBankcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityBindBankcardBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bind_bankcard, root, attachToRoot, component);
  }

  public static ActivityBindBankcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Wraps an already inflated activity_bind_bankcard view instead of inflating a new one.
   */
  public static ActivityBindBankcardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityBindBankcardBinding)bind(component, view, R.layout.activity_bind_bankcard);
  }
}
