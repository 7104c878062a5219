/*
 * Declares the typed view holder for the shop cart layout: each public final field keeps one view
 * from that layout, and the two protected bindable fields keep the screen's view model and list
 * adapter. The inflate overloads build the layout through DataBindingUtil, and bind wraps a view
 * already inflated from it; both return this abstract type. The concrete subclass supplies setItem
 * and setAdapter, which store the value and schedule a rebind. Callers get an instance from
 * inflate or bind, then call setItem and setAdapter before the cart list shows data and before the
 * clear and pay clicks have any effect.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.elvodex.middlemodule.widget.TitleBar;
import com.elvodex.middlemodule.widget.statutsview.LoadingStatusView;

import pp.elvodex.credit.index.model.ShopCarAdapter;
import pp.elvodex.credit.shop.viewmodel.ShopDetailViewModel;

public abstract class FragmentShopCarBinding extends ViewDataBinding {
  /**
   * Field names follow the layout's view ids, and each field is assigned once in the constructor
   * from the views the subclass located.
   */
  @NonNull
  public final TextView allShopMoney;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final LinearLayout layoutIndex;

  @NonNull
  public final RecyclerView recyclerContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout shopCarBottomTab;

  @NonNull
  public final TextView shopToClear;

  @NonNull
  public final TextView shopToPay;

  @NonNull
  public final LoadingStatusView statusView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyGo;

  /**
   * The implementation's click handlers read this view model when a click happens; it is null
   * until setItem is called.
   */
  @Bindable
  protected ShopDetailViewModel mItem;

  /**
   * Handed to recyclerContainer on the binding pass after setAdapter; it is null until then.
   */
  @Bindable
  protected ShopCarAdapter mAdapter;

  /**
   * _localFieldCount is the number of observable fields the base class watches; the implementation
   * passes 0.
   */
  protected FragmentShopCarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView allShopMoney, LinearLayout layoutEmpty, FrameLayout layoutFrame,
      LinearLayout layoutIndex, RecyclerView recyclerContainer, SmartRefreshLayout refreshLayout,
      LinearLayout shopCarBottomTab, TextView shopToClear, TextView shopToPay,
      LoadingStatusView statusView, TitleBar titleBar, TextView tvEmpty, TextView tvEmptyGo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allShopMoney = allShopMoney;
    this.layoutEmpty = layoutEmpty;
    this.layoutFrame = layoutFrame;
    this.layoutIndex = layoutIndex;
    this.recyclerContainer = recyclerContainer;
    this.refreshLayout = refreshLayout;
    this.shopCarBottomTab = shopCarBottomTab;
    this.shopToClear = shopToClear;
    this.shopToPay = shopToPay;
    this.statusView = statusView;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
    this.tvEmptyGo = tvEmptyGo;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable ShopDetailViewModel item);

  @Nullable
  public ShopDetailViewModel getItem() {
    return mItem;
  }

  public abstract void setAdapter(@Nullable ShopCarAdapter adapter);

  @Nullable
  public ShopCarAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil returning the binding for fragment_shop_car; with
    // attachToRoot true the inflated root is also added as a child of root.
    return (FragmentShopCarBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_car, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentShopCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so no container layout params are applied
    // and the caller must attach the returned root itself.
    return (FragmentShopCarBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_car, null, false, bindingComponent);
  }

  public static FragmentShopCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShopCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Resolves the binding for an already inflated view as a fragment_shop_car layout through
    // ViewDataBinding's static bind.
    return (FragmentShopCarBinding)bind(bindingComponent, view, R.layout.fragment_shop_car);
  }
}
