/*
 * Exposes the nine views of layout_shop_detail_dialog that have ids as public final fields, so
 * that callers can set them directly: a BannerView, a close ImageView and seven TextViews. The
 * subclass passes each view in from its mapped slot, and the fields never change after
 * construction. The inflate and bind overloads all resolve R.layout.layout_shop_detail_dialog
 * through DataBindingUtil, and use the default component when none is given.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;
import com.elvodex.middlemodule.widget.banner.BannerView;

/**
 * Binding for layout_shop_detail_dialog, the goods sheet shown from the home page. It has no
 * variables; ShopDetailDialog fills the views itself.
 */
public abstract class LayoutShopDetailDialogBinding extends ViewDataBinding {
    /**
     * Each field is annotated non-null and assigned exactly once, in the constructor.
     */
    @NonNull
    public final BannerView shopDetailBanner;
    @NonNull
    public final ImageView shopDetailClose;
    @NonNull
    public final TextView shopDetailHit;
    @NonNull
    public final TextView shopDetailPay;
    @NonNull
    public final TextView shopDetailPrice;
    @NonNull
    public final TextView shopDetailTv1;
    @NonNull
    public final TextView shopDetailTv2;
    @NonNull
    public final TextView shopDetailTv3;
    @NonNull
    public final TextView shopDetailTv4;

    /**
     * The parameters follow the alphabetical order of the field names, not the layout order. The
     * subclass must therefore match each mapped slot to the right parameter by position.
     */
    protected LayoutShopDetailDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        BannerView shopDetailBanner, ImageView shopDetailClose, TextView shopDetailHit, TextView shopDetailPay,
        TextView shopDetailPrice, TextView shopDetailTv1, TextView shopDetailTv2, TextView shopDetailTv3,
        TextView shopDetailTv4) {
        // The subclass passes 0 for _localFieldCount, because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.shopDetailBanner = shopDetailBanner;
        this.shopDetailClose = shopDetailClose;
        this.shopDetailHit = shopDetailHit;
        this.shopDetailPay = shopDetailPay;
        this.shopDetailPrice = shopDetailPrice;
        this.shopDetailTv1 = shopDetailTv1;
        this.shopDetailTv2 = shopDetailTv2;
        this.shopDetailTv3 = shopDetailTv3;
        this.shopDetailTv4 = shopDetailTv4;
    }

    @NonNull
    public static LayoutShopDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot are forwarded unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutShopDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        // The cast relies on the mapper building a LayoutShopDetailDialogBinding subclass for this
        // layout id.
        return (LayoutShopDetailDialogBinding)DataBindingUtil.inflate(inflater, R.layout.layout_shop_detail_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutShopDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutShopDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null root and false, so the caller must attach the returned view, for example
        // as the content of a dialog.
        return (LayoutShopDetailDialogBinding)DataBindingUtil.inflate(inflater, R.layout.layout_shop_detail_dialog, null, false, component);
    }
    public static LayoutShopDetailDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutShopDetailDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view that is already inflated; the layout id selects the concrete class the
        // mapper builds.
        return (LayoutShopDetailDialogBinding)bind(component, view, R.layout.layout_shop_detail_dialog);
    }
}
