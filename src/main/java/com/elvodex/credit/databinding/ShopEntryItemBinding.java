/*
 * Declares the binding type for shop_entry_item and holds the ShopEntryItem whose detail list the
 * concrete binding pushes into a RecyclerView. Its static factories inflate that layout, or bind a
 * view already built from it, through DataBindingUtil or the base bind and cast the result. The
 * forms without a DataBindingComponent pass DataBindingUtil.getDefaultComponent().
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

import pp.elvodex.credit.index.model.bean.ShopEntryItem;

public abstract class ShopEntryItemBinding extends ViewDataBinding {
    /**
     * Stays null until setItem runs; getItem returns the same reference.
     */
    @Bindable
    protected ShopEntryItem mItem;

    protected ShopEntryItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The implementation keeps the item, marks bit 0x1 dirty and requests a rebind.
     */
    public abstract void setItem(@Nullable ShopEntryItem item);

    @Nullable
    public ShopEntryItem getItem() {
        return mItem;
    }

    @NonNull
    public static ShopEntryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopEntryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ShopEntryItemBinding)DataBindingUtil.inflate(inflater, R.layout.shop_entry_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopEntryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller is free to place the returned binding's root.
        return (ShopEntryItemBinding)DataBindingUtil.inflate(inflater, R.layout.shop_entry_item, null, false, bindingComponent);
    }
    public static ShopEntryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ShopEntryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Valid only for views from shop_entry_item; any other layout makes the cast fail.
        return (ShopEntryItemBinding)bind(bindingComponent, view, R.layout.shop_entry_item);
    }
}
