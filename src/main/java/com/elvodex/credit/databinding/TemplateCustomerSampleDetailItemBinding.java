/*
 * Declares the typed handle for the customer sample detail row layout: its avatar ImageView, the
 * tvUser TextView and one CustomerSampleDetailItem variable. The static inflate and bind methods
 * all go through DataBindingUtil or ViewDataBinding.bind with the layout id and cast the result,
 * so callers get this type back. The subclass supplies setItem and the binding logic.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.index.model.bean.CustomerSampleDetailItem;

public abstract class TemplateCustomerSampleDetailItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView tvUser;
    /**
     * Annotated Bindable so changes can be announced by property id; it is written only through
     * setItem and read by getItem.
     */
    @Bindable
    protected CustomerSampleDetailItem mItem;
    /**
     * The views arrive already found in the inflated layout, so the constructor only stores them.
     */
    protected TemplateCustomerSampleDetailItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, TextView tvUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tvUser = tvUser;
    }
    public abstract void setItem(@Nullable CustomerSampleDetailItem Item);

    @Nullable
    public CustomerSampleDetailItem getItem() {
        return mItem;
    }
    /**
     * Uses the default component set on DataBindingUtil, which is null unless one was set.
     */
    @NonNull
    public static TemplateCustomerSampleDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static TemplateCustomerSampleDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateCustomerSampleDetailItemBinding)DataBindingUtil.inflate(inflater, R.layout.template_customer_sample_detail_item, null, false, bindingComponent);
    }
    @NonNull
    public static TemplateCustomerSampleDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateCustomerSampleDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateCustomerSampleDetailItemBinding)DataBindingUtil.inflate(inflater, R.layout.template_customer_sample_detail_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout and returns the binding for it, using the
     * default component.
     */
    public static TemplateCustomerSampleDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateCustomerSampleDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateCustomerSampleDetailItemBinding)bind(bindingComponent, view, R.layout.template_customer_sample_detail_item);
    }
}
