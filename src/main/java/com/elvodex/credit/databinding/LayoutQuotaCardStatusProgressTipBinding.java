/*
 * Declares the two text fields and the item variable for the quota card progress-tip layout, plus
 * static factories that inflate that layout or bind an existing root view and cast the result to
 * this type. A subclass supplies both views through the constructor and implements setItem, while
 * getItem returns the stored item. Each factory without a DataBindingComponent uses
 * DataBindingUtil's default component and delegates to the overload that takes one.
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

import pp.elvodex.credit.widget.card.bean.QuotaCardStatusProgressTipItem;

public abstract class LayoutQuotaCardStatusProgressTipBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @Bindable
    protected QuotaCardStatusProgressTipItem mItem;

    /**
     * _localFieldCount is the number of observable fields watched by the subclass; the Impl passes
     * 0.
     */
    protected LayoutQuotaCardStatusProgressTipBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView textView, TextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.textView2 = textView2;
    }
    public abstract void setItem(@Nullable QuotaCardStatusProgressTipItem item);

    @Nullable
    public QuotaCardStatusProgressTipItem getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutQuotaCardStatusProgressTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutQuotaCardStatusProgressTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the inflated view is
        // not added to it.
        return (LayoutQuotaCardStatusProgressTipBinding)DataBindingUtil.inflate(inflater, R.layout.layout_quota_card_status_progress_tip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutQuotaCardStatusProgressTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutQuotaCardStatusProgressTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return (LayoutQuotaCardStatusProgressTipBinding)DataBindingUtil.inflate(inflater, R.layout.layout_quota_card_status_progress_tip, null, false, bindingComponent);
    }
    public static LayoutQuotaCardStatusProgressTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutQuotaCardStatusProgressTipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of layout_quota_card_status_progress_tip, because the binding
        // found for that layout id is cast to this type.
        return (LayoutQuotaCardStatusProgressTipBinding)bind(bindingComponent, view, R.layout.layout_quota_card_status_progress_tip);
    }
}
