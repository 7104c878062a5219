/*
 * Abstract binding for layout_improve_limit_strategy_item. It exposes no view fields and carries
 * one bound ImproveLimitStrategyItem. The inflate overloads all end in DataBindingUtil.inflate
 * with this layout's id, using the default DataBindingComponent when none is supplied, and bind
 * attaches to a view already inflated from the layout. Callers then call setItem, which a subclass
 * turns into the title text and the list data.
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

import pp.elvodex.credit.quota.model.bean.ImproveLimitStrategyItem;

public abstract class LayoutImproveLimitStrategyItemBinding extends ViewDataBinding {
    
    /**
     * Null until the subclass stores a value in setItem; getItem returns it as it is.
     */
    @Bindable
    protected ImproveLimitStrategyItem mItem;

    /**
     * No view references are passed up, because the subclass keeps all of its views private.
     */
    protected LayoutImproveLimitStrategyItemBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the item and requests a rebind; a null item sends null on to the
     * title and the list bindings.
     */
    public abstract void setItem(@Nullable ImproveLimitStrategyItem item);

    @Nullable
    public ImproveLimitStrategyItem getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutImproveLimitStrategyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutImproveLimitStrategyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        // With attachToRoot true the view is added to root, and the binding is still what this
        // returns.
        return (LayoutImproveLimitStrategyItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_improve_limit_strategy_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutImproveLimitStrategyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutImproveLimitStrategyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // The root view gets no parent layout params, so the caller must add it to a container.
        return (LayoutImproveLimitStrategyItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_improve_limit_strategy_item, null, false, component);
    }
    public static LayoutImproveLimitStrategyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutImproveLimitStrategyItemBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // The cast only holds when view came from layout_improve_limit_strategy_item.
        return (LayoutImproveLimitStrategyItemBinding)bind(component, view, R.layout.layout_improve_limit_strategy_item);
    }
}
