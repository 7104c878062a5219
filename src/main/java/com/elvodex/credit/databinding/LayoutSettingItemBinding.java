/*
 * Declares the typed binding for layout_setting_item, with one SettingItem variable and no view
 * fields, so views are reached only through the subclass or getRoot. Every inflate and bind
 * overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.layout_setting_item, and the overloads that take no component use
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

import pp.elvodex.credit.setting.bean.SettingItem;

public abstract class LayoutSettingItemBinding extends ViewDataBinding {
    /**
     * Protected so that only the subclass's setItem writes it, keeping the dirty flag and the
     * rebind in step with the value.
     */
    @Bindable
    protected SettingItem mItem;

    /**
     * There are no view parameters, because this layout exposes no views by id.
     */
    protected LayoutSettingItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * An implementation must store the item and schedule a rebind; getItem only reads mItem back.
     */
    public abstract void setItem(@Nullable SettingItem item);

    @Nullable
    public SettingItem getItem() {
        // Null until setItem stores an item.
        return mItem;
    }

    @NonNull
    public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Casts the result; the data binding mapper picks the concrete class from the layout id.
        return (LayoutSettingItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_setting_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null root and false, so no parent layout params apply and the caller attaches
        // the root view itself.
        return (LayoutSettingItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_setting_item, null, false, bindingComponent);
    }
    public static LayoutSettingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSettingItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the mapper which binding class to build for view; the cast relies on
        // that class being a LayoutSettingItemBinding.
        return (LayoutSettingItemBinding)bind(bindingComponent, view, R.layout.layout_setting_item);
    }
}
