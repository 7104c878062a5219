/*
 * Typed handle to the views of activity_shop_list, plus one layout variable holding a
 * ShopListAdapter. It stores six view references passed in by a subclass, including a RecyclerView
 * and a SmartRefreshLayout. setAdapter is left to a subclass, and getAdapter returns the last
 * stored value. The static inflate and bind overloads all route to DataBindingUtil with
 * R.layout.activity_shop_list, using the default component when none is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvodex.credit.R;

import pp.elvodex.credit.shop.view.adapter.ShopListAdapter;

public abstract class ActivityShopListBinding extends ViewDataBinding {
  /**
   * Read by getAdapter; stays null until a subclass's setAdapter stores an adapter.
   */
  @Bindable
  protected ShopListAdapter mAdapter;

  @NonNull
  public final LinearLayout commonTabs;

  @NonNull
  public final ImageView imagePrice;

  @NonNull
  public final RecyclerView recyclerContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout tTabLayout;

  @NonNull
  public final TextView tTabTitle;

  /**
   * Parameters follow the fields in alphabetical order, and a subclass must pass its views in
   * exactly this order; the two LinearLayouts could be swapped without a compile error.
   */
  protected ActivityShopListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout commonTabs, ImageView imagePrice,
      RecyclerView recyclerContainer, SmartRefreshLayout refreshLayout, LinearLayout tTabLayout,
      TextView tTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTabs = commonTabs;
    this.imagePrice = imagePrice;
    this.recyclerContainer = recyclerContainer;
    this.refreshLayout = refreshLayout;
    this.tTabLayout = tTabLayout;
    this.tTabTitle = tTabTitle;
  }

  /**
   * Abstract, so the concrete subclass decides how the adapter is stored and when the bound views
   * are updated.
   */
  public abstract void setAdapter(@Nullable ShopListAdapter adapter);

  @Nullable
  public ShopListAdapter getAdapter() {
    // Returns null before the first setAdapter call.
    return mAdapter;
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The other inflate overloads delegate here or to the root-less variant below.
    return (ActivityShopListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_shop_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return (ActivityShopListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_shop_list, null, false, bindingComponent);
  }

  public static ActivityShopListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShopListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree already inflated from activity_shop_list instead of inflating a new one.
    return (ActivityShopListBinding)bind(bindingComponent, view, R.layout.activity_shop_list);
  }
}
