/*
 * Typed handle to the views and two layout variables of activity_shop_detail. It holds twenty-two
 * view references passed in by a subclass, plus a ShopDetailViewModel and a Goods read by the
 * layout's expressions. The setters are abstract, so storing a value and scheduling the rebind are
 * left to ActivityShopDetailBindingImpl, while the getters just return the stored fields. The
 * static inflate and bind overloads reach the same DataBindingUtil calls and substitute the
 * default component when none is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;
import com.elvodex.middlemodule.widget.banner.BannerView;

import pp.elvodex.credit.shop.model.bean.Goods;
import pp.elvodex.credit.shop.viewmodel.ShopDetailViewModel;

public abstract class ActivityShopDetailBinding extends ViewDataBinding {
  /**
   * The view model that ActivityShopDetailBindingImpl calls on clicks; while it is null, all four
   * click actions do nothing.
   */
  @Bindable
  protected ShopDetailViewModel mItem;

  /**
   * Supplies the title and the first spec name shown in two text views, and is passed to addToCart
   * when the add view is clicked.
   */
  @Bindable
  protected Goods mData;

  @NonNull
  public final ImageView detailBannerFour;

  @NonNull
  public final ImageView detailBannerOne;

  @NonNull
  public final ImageView detailBannerThree;

  @NonNull
  public final ImageView detailBannerTwo;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final LinearLayout layoutCollect;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutIndex;

  @NonNull
  public final LinearLayout layoutShopCar;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView shopAdd;

  @NonNull
  public final TextView shopBuy;

  @NonNull
  public final BannerView shopDetailBanner;

  @NonNull
  public final TextView shopDetailBuyName;

  @NonNull
  public final TextView shopDetailPrice;

  @NonNull
  public final TextView shopDetailTitle;

  @NonNull
  public final TextView shopDetailType;

  @NonNull
  public final ConstraintLayout shopLayout;

  @NonNull
  public final LinearLayout shopLayoutType;

  @NonNull
  public final ImageView tTabIcon;

  @NonNull
  public final TextView tTabTitle;

  @NonNull
  public final TextView tvCollect;

  /**
   * Parameters follow the fields in alphabetical order, and many share a type, so a subclass that
   * passes two views in swapped order still compiles but binds the wrong view.
   */
  protected ActivityShopDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView detailBannerFour, ImageView detailBannerOne,
      ImageView detailBannerThree, ImageView detailBannerTwo, ImageView imageCollect,
      LinearLayout layoutCollect, LinearLayout layoutComment, LinearLayout layoutIndex,
      LinearLayout layoutShopCar, ImageView right, TextView shopAdd, TextView shopBuy,
      BannerView shopDetailBanner, TextView shopDetailBuyName, TextView shopDetailPrice,
      TextView shopDetailTitle, TextView shopDetailType, ConstraintLayout shopLayout,
      LinearLayout shopLayoutType, ImageView tTabIcon, TextView tTabTitle, TextView tvCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailBannerFour = detailBannerFour;
    this.detailBannerOne = detailBannerOne;
    this.detailBannerThree = detailBannerThree;
    this.detailBannerTwo = detailBannerTwo;
    this.imageCollect = imageCollect;
    this.layoutCollect = layoutCollect;
    this.layoutComment = layoutComment;
    this.layoutIndex = layoutIndex;
    this.layoutShopCar = layoutShopCar;
    this.right = right;
    this.shopAdd = shopAdd;
    this.shopBuy = shopBuy;
    this.shopDetailBanner = shopDetailBanner;
    this.shopDetailBuyName = shopDetailBuyName;
    this.shopDetailPrice = shopDetailPrice;
    this.shopDetailTitle = shopDetailTitle;
    this.shopDetailType = shopDetailType;
    this.shopLayout = shopLayout;
    this.shopLayoutType = shopLayoutType;
    this.tTabIcon = tTabIcon;
    this.tTabTitle = tTabTitle;
    this.tvCollect = tvCollect;
  }

  /**
   * ActivityShopDetailBindingImpl stores the value, marks it dirty and requests a rebind;
   * assigning mItem directly would skip that bookkeeping.
   */
  public abstract void setItem(@Nullable ShopDetailViewModel item);

  @Nullable
  public ShopDetailViewModel getItem() {
    return mItem;
  }

  /**
   * Setting data marks the text views for refresh on the next binding pass; writing mData directly
   * would leave the views stale.
   */
  public abstract void setData(@Nullable Goods data);

  @Nullable
  public Goods getData() {
    return mData;
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Every inflate overload ends here or at the root-less variant below, both naming
    // R.layout.activity_shop_detail.
    return (ActivityShopDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_shop_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return (ActivityShopDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_shop_detail, null, false, bindingComponent);
  }

  public static ActivityShopDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShopDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to an existing activity_shop_detail view tree instead of inflating one.
    return (ActivityShopDetailBinding)bind(bindingComponent, view, R.layout.activity_shop_detail);
  }
}
