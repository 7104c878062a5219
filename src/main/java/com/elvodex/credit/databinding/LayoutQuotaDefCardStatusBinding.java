/*
 * Declares three text fields, one of them a NumberRunningTextView, and the item variable for the
 * default quota card status layout. It also has static factories that inflate that layout or bind
 * an existing root view and cast the result to this type. A subclass supplies the views through
 * the constructor and implements setItem, while getItem returns the stored item. Each factory
 * without a DataBindingComponent uses DataBindingUtil's default component and delegates to the
 * overload that takes one.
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
import pp.elvodex.credit.widget.card.bean.QuotaCardStatusDefItem;

public abstract class LayoutQuotaDefCardStatusBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    /**
     * Typed as NumberRunningTextView, so code that fills it can use that widget rather than a
     * plain TextView.
     */
    @NonNull
    public final NumberRunningTextView textView2;
    @NonNull
    public final TextView textView3;
    @Bindable
    protected QuotaCardStatusDefItem mItem;

    /**
     * _localFieldCount is the number of observable fields a subclass watches; the three views must
     * be passed in this order.
     */
    protected LayoutQuotaDefCardStatusBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView textView, NumberRunningTextView textView2, TextView textView3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
    public abstract void setItem(@Nullable QuotaCardStatusDefItem item);

    @Nullable
    public QuotaCardStatusDefItem getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutQuotaDefCardStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutQuotaDefCardStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the inflated view is
        // not added to it.
        return (LayoutQuotaDefCardStatusBinding)DataBindingUtil.inflate(inflater, R.layout.layout_quota_def_card_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutQuotaDefCardStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutQuotaDefCardStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return (LayoutQuotaDefCardStatusBinding)DataBindingUtil.inflate(inflater, R.layout.layout_quota_def_card_status, null, false, bindingComponent);
    }
    public static LayoutQuotaDefCardStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutQuotaDefCardStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of layout_quota_def_card_status, because the binding found for
        // that layout id is cast to this type.
        return (LayoutQuotaDefCardStatusBinding)bind(bindingComponent, view, R.layout.layout_quota_def_card_status);
    }
}
