/*
 * Typed access to the template_quota_card_status_item layout, which carries a single
 * QuotaCardStatusItem variable. All inflate overloads load
 * R.layout.template_quota_card_status_item through DataBindingUtil and cast the result. Both bind
 * overloads attach to a view already inflated from that layout. Variants without a
 * DataBindingComponent fall back to DataBindingUtil.getDefaultComponent(). setItem is left to
 * TemplateQuotaCardStatusItemBindingImpl, which stores the item in mItem and schedules a rebind.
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

import pp.elvodex.credit.quota.model.bean.QuotaCardStatusItem;

public abstract class TemplateQuotaCardStatusItemBinding extends ViewDataBinding {
    /**
     * Stays null until setItem runs; getItem returns it unchanged.
     */
    @Bindable
    protected QuotaCardStatusItem mItem;

    protected TemplateQuotaCardStatusItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable QuotaCardStatusItem item);

    @Nullable
    public QuotaCardStatusItem getItem() {
        return mItem;
    }

    @NonNull
    public static TemplateQuotaCardStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root may be null; when attachToRoot is false, root is used only for layout parameters and
     * the view is not added to it.
     */
    @NonNull
    public static TemplateQuotaCardStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateQuotaCardStatusItemBinding)DataBindingUtil.inflate(inflater, R.layout.template_quota_card_status_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TemplateQuotaCardStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the returned root is not attached anywhere.
     */
    @NonNull
    public static TemplateQuotaCardStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateQuotaCardStatusItemBinding)DataBindingUtil.inflate(inflater, R.layout.template_quota_card_status_item, null, false, bindingComponent);
    }
    public static TemplateQuotaCardStatusItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Reuses the given view rather than inflating; the cast assumes the view was inflated from
     * template_quota_card_status_item.
     */
    public static TemplateQuotaCardStatusItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateQuotaCardStatusItemBinding)bind(bindingComponent, view, R.layout.template_quota_card_status_item);
    }
}
