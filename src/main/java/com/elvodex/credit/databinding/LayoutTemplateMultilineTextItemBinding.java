/*
 * Declares the typed binding for layout_template_multiline_text_item, with a single
 * MultiLineTextItem variable and no exposed views. A subclass supplies setItem, which must store
 * mItem and request a rebind; getItem returns whatever was stored last, or null until then. The
 * static factories resolve the layout id through DataBindingUtil or ViewDataBinding.bind, and the
 * overloads that take no component use DataBindingUtil.getDefaultComponent().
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

import pp.elvodex.credit.quota.model.bean.MultiLineTextItem;

public abstract class LayoutTemplateMultilineTextItemBinding extends ViewDataBinding {
    /**
     * Protected so that writes go through the subclass's setItem, which keeps the rebind state in
     * step with the value.
     */
    @Bindable
    protected MultiLineTextItem mItem;

    /**
     * There are no view parameters, because this layout exposes no views by id.
     */
    protected LayoutTemplateMultilineTextItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Passing null is allowed by the annotation; how a null item is shown depends on the
     * implementation.
     */
    public abstract void setItem(@Nullable MultiLineTextItem item);

    @Nullable
    public MultiLineTextItem getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutTemplateMultilineTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged, along with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTemplateMultilineTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the mapper building a LayoutTemplateMultilineTextItemBinding subclass
        // for this layout id.
        return (LayoutTemplateMultilineTextItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_template_multiline_text_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutTemplateMultilineTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTemplateMultilineTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null root and no attach, so no parent layout params apply and the caller adds the
        // view.
        return (LayoutTemplateMultilineTextItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_template_multiline_text_item, null, false, bindingComponent);
    }
    public static LayoutTemplateMultilineTextItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTemplateMultilineTextItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated; the layout id tells the mapper which class to
        // build.
        return (LayoutTemplateMultilineTextItemBinding)bind(bindingComponent, view, R.layout.layout_template_multiline_text_item);
    }
}
