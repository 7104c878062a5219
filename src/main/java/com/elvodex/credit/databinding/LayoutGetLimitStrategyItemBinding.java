/*
 * Abstract binding for the layout_get_limit_strategy_item layout. It exposes no view fields, only
 * a bindable GetLimitStrategyItem kept in mItem. A subclass implements setItem and the view
 * updates, and the static inflate and bind overloads reach DataBindingUtil, using the default
 * DataBindingComponent when none is given.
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

import pp.elvodex.credit.quota.model.bean.GetLimitStrategyItem;

public abstract class LayoutGetLimitStrategyItemBinding extends ViewDataBinding {
    /**
     * Stays null until setItem is called, and getItem returns it unchanged.
     */
    @Bindable
    protected GetLimitStrategyItem mItem;

    /**
     * Takes no views, because the subclass keeps this layout's views private.
     */
    protected LayoutGetLimitStrategyItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable GetLimitStrategyItem item);

    @Nullable
    public GetLimitStrategyItem getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutGetLimitStrategyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGetLimitStrategyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows the ViewDataBinding that DataBindingUtil returns for this layout id to
        // this type.
        return (LayoutGetLimitStrategyItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_get_limit_strategy_item,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutGetLimitStrategyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGetLimitStrategyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so the caller must add the returned root to a
        // container.
        return (LayoutGetLimitStrategyItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_get_limit_strategy_item,
                null, false, bindingComponent);
    }

    public static LayoutGetLimitStrategyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutGetLimitStrategyItemBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The base bind uses the layout id to build the matching binding, so the view should come
        // from this layout.
        return (LayoutGetLimitStrategyItemBinding) bind(bindingComponent, view,
                R.layout.layout_get_limit_strategy_item);
    }
}
