/*
 * Typed access to template_title_label_item, which has one TitleLabelItem variable. Each inflate
 * overload inflates R.layout.template_title_label_item through DataBindingUtil, and each bind
 * overload wraps an existing view; every result is cast to this type. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent().
 * TemplateTitleLabelItemBindingImpl provides setItem, which stores into mItem and requests a
 * rebind; getItem returns that field.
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

import pp.elvodex.credit.index.model.bean.TitleLabelItem;

public abstract class TemplateTitleLabelItemBinding extends ViewDataBinding {
    /**
     * Null until setItem is first called.
     */
    @Bindable
    protected TitleLabelItem mItem;

    protected TemplateTitleLabelItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable TitleLabelItem item);

    @Nullable
    public TitleLabelItem getItem() {
        return mItem;
    }

    @NonNull
    public static TemplateTitleLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true the inflated views join root; otherwise root only lends layout
     * parameters.
     */
    @NonNull
    public static TemplateTitleLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateTitleLabelItemBinding)DataBindingUtil.inflate(inflater, R.layout.template_title_label_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TemplateTitleLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the caller must attach the returned root itself.
     */
    @NonNull
    public static TemplateTitleLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateTitleLabelItemBinding)DataBindingUtil.inflate(inflater, R.layout.template_title_label_item, null, false, bindingComponent);
    }
    public static TemplateTitleLabelItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static TemplateTitleLabelItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateTitleLabelItemBinding)bind(bindingComponent, view, R.layout.template_title_label_item);
    }
}
