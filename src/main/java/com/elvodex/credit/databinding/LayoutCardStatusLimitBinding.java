/*
 * Declares the binding type for the layout_card_status_limit layout, holding the bindable
 * CardStatusLimitItem and offering static ways to inflate that layout or bind to a view already
 * inflated from it. Subclasses supply setItem, while getItem just returns mItem, which stays null
 * unless assigned.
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

import pp.elvodex.credit.widget.card.bean.CardStatusLimitItem;

public abstract class LayoutCardStatusLimitBinding extends ViewDataBinding {
    @Bindable
    protected CardStatusLimitItem mItem;

    protected LayoutCardStatusLimitBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable CardStatusLimitItem item);

    @Nullable
    public CardStatusLimitItem getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutCardStatusLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component kept by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCardStatusLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root and attachToRoot are passed straight to the inflater, so with attachToRoot true
        // the layout is added to root as well as bound.
        return (LayoutCardStatusLimitBinding)DataBindingUtil.inflate(inflater, R.layout.layout_card_status_limit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCardStatusLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCardStatusLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and unattached, so the caller must add the returned root
        // view to a hierarchy itself.
        return (LayoutCardStatusLimitBinding)DataBindingUtil.inflate(inflater, R.layout.layout_card_status_limit, null, false, bindingComponent);
    }
    public static LayoutCardStatusLimitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCardStatusLimitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a layout_card_status_limit inflation; the result of the
        // base bind is cast to this type.
        return (LayoutCardStatusLimitBinding)bind(bindingComponent, view, R.layout.layout_card_status_limit);
    }
}
