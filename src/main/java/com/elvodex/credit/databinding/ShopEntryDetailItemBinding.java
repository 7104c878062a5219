/*
 * Declares the binding type for shop_entry_detail_item and holds the bound ShopEntryDetailItem,
 * which the concrete binding reads both when setting views and when a click arrives. The static
 * factories inflate the layout or attach to an existing view through DataBindingUtil or the base
 * bind, then cast to this type. Those without a DataBindingComponent supply
 * DataBindingUtil.getDefaultComponent().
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

import pp.elvodex.credit.index.model.bean.ShopEntryDetailItem;

public abstract class ShopEntryDetailItemBinding extends ViewDataBinding {
    /**
     * Null until setItem runs; getItem hands it back unchanged.
     */
    @Bindable
    protected ShopEntryDetailItem mItem;

    protected ShopEntryDetailItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The implementation stores the item, marks it dirty and requests a rebind.
     */
    public abstract void setItem(@Nullable ShopEntryDetailItem item);

    @Nullable
    public ShopEntryDetailItem getItem() {
        return mItem;
    }

    @NonNull
    public static ShopEntryDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopEntryDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ShopEntryDetailItemBinding)DataBindingUtil.inflate(inflater, R.layout.shop_entry_detail_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopEntryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopEntryDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return (ShopEntryDetailItemBinding)DataBindingUtil.inflate(inflater, R.layout.shop_entry_detail_item, null, false, bindingComponent);
    }
    public static ShopEntryDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ShopEntryDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from shop_entry_detail_item; any other layout makes the cast
        // fail.
        return (ShopEntryDetailItemBinding)bind(bindingComponent, view, R.layout.shop_entry_detail_item);
    }
}
