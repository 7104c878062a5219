/*
 * Declares the typed holder for the user center layout. Three public final fields keep its
 * RecyclerView, SmartRefreshLayout and TitleBar, and the protected bindable mAdapter keeps the
 * list's UserCenterAdapter. Instances come from the inflate overloads, which build
 * fragment_usercenter through DataBindingUtil, or from bind on a view already inflated from that
 * layout. setAdapter is abstract, so a concrete subclass stores and applies the adapter;
 * getAdapter returns whatever was last stored, or null before any call.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvodex.credit.R;
import com.elvodex.middlemodule.widget.TitleBar;

import pp.elvodex.credit.index.model.UserCenterAdapter;

public abstract class FragmentUsercenterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected UserCenterAdapter mAdapter;

  /**
   * Assigns the views located by the subclass; _localFieldCount tells the base class how many
   * observable fields to watch.
   */
  protected FragmentUsercenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerContainer, SmartRefreshLayout refreshLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerContainer = recyclerContainer;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  /**
   * The concrete subclass stores the adapter and applies it to the list on its next binding pass.
   */
  public abstract void setAdapter(@Nullable UserCenterAdapter adapter);

  @Nullable
  public UserCenterAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil returning the binding for fragment_usercenter; with
    // attachToRoot true the root is also added to root.
    return (FragmentUsercenterBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_usercenter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attach, so the caller must add the returned root to its
    // container.
    return (FragmentUsercenterBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_usercenter, null, false, bindingComponent);
  }

  public static FragmentUsercenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUsercenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Resolves the binding for an already inflated view as a fragment_usercenter layout through
    // ViewDataBinding's static bind.
    return (FragmentUsercenterBinding)bind(bindingComponent, view, R.layout.fragment_usercenter);
  }
}
