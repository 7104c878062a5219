/*
 * Declares the typed view fields and the item variable for the quota card limit layout, plus
 * static factories that either inflate that layout or bind an existing view and cast the result to
 * this type. A subclass fills the four view fields through the constructor and implements setItem.
 * getItem only returns what setItem stored. Each factory that takes no DataBindingComponent passes
 * DataBindingUtil's default component to the overload that does take one.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.widget.NumberRunningTextView;
import pp.elvodex.credit.widget.card.bean.QuotaCardStatusLimitItem;

public abstract class LayoutQuotaCardStatusLimitBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    /**
     * This is a NumberRunningTextView rather than a plain TextView. The Impl class feeds it
     * through bindRunningText instead of setText.
     */
    @NonNull
    public final NumberRunningTextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @Bindable
    protected QuotaCardStatusLimitItem mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
     */
    protected LayoutQuotaCardStatusLimitBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView textView, NumberRunningTextView textView2, TextView textView3, TextView textView4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
    public abstract void setItem(@Nullable QuotaCardStatusLimitItem item);

    @Nullable
    public QuotaCardStatusLimitItem getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutQuotaCardStatusLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutQuotaCardStatusLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the inflated view is
        // not added to it.
        return (LayoutQuotaCardStatusLimitBinding)DataBindingUtil.inflate(inflater, R.layout.layout_quota_card_status_limit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutQuotaCardStatusLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutQuotaCardStatusLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return (LayoutQuotaCardStatusLimitBinding)DataBindingUtil.inflate(inflater, R.layout.layout_quota_card_status_limit, null, false, bindingComponent);
    }
    public static LayoutQuotaCardStatusLimitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutQuotaCardStatusLimitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of layout_quota_card_status_limit, because the binding found
        // for that layout id is cast to this type.
        return (LayoutQuotaCardStatusLimitBinding)bind(bindingComponent, view, R.layout.layout_quota_card_status_limit);
    }
}
