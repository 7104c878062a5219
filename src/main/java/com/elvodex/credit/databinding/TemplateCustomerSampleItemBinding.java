/*
 * Declares the typed handle for the customer sample layout, which exposes no named views and one
 * CustomerSampleItem variable. Each inflate overload fills in the default DataBindingComponent
 * when none is given and ends in DataBindingUtil.inflate with the layout id; bind wraps a view
 * that is already inflated. Results are cast to this type, and the concrete subclass does the
 * binding.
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

import pp.elvodex.credit.index.model.bean.CustomerSampleItem;

public abstract class TemplateCustomerSampleItemBinding extends ViewDataBinding {
    /**
     * Holds the last item given to setItem and stays null until one is set.
     */
    @Bindable
    protected CustomerSampleItem mItem;
    /**
     * Passes the count of observed fields on; this layout has no named views to store.
     */
    protected TemplateCustomerSampleItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable CustomerSampleItem Item);

    @Nullable
    public CustomerSampleItem getItem() {
        return mItem;
    }
    @NonNull
    public static TemplateCustomerSampleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the caller must add the root to a container itself.
     */
    @NonNull
    public static TemplateCustomerSampleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateCustomerSampleItemBinding)DataBindingUtil.inflate(inflater, R.layout.template_customer_sample_item, null, false, bindingComponent);
    }
    @NonNull
    public static TemplateCustomerSampleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateCustomerSampleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateCustomerSampleItemBinding)DataBindingUtil.inflate(inflater, R.layout.template_customer_sample_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default component, as the one-argument inflate does.
     */
    public static TemplateCustomerSampleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateCustomerSampleItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateCustomerSampleItemBinding)bind(bindingComponent, view, R.layout.template_customer_sample_item);
    }
}
