/*
 * Declares the typed handle for the message row layout, which holds one MessageItem variable and
 * exposes no named views. Its static inflate and bind methods resolve the layout by id through
 * DataBindingUtil or ViewDataBinding.bind, using the default DataBindingComponent when none is
 * passed. Each result is cast to this type for callers.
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

import pp.elvodex.credit.index.model.bean.MessageItem;

public abstract class TemplateMessageItemBinding extends ViewDataBinding {
    /**
     * Written by the concrete setItem and returned by getItem; it is null until an item is set.
     */
    @Bindable
    protected MessageItem mItem;
    protected TemplateMessageItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable MessageItem Item);

    @Nullable
    public MessageItem getItem() {
        return mItem;
    }
    /**
     * Shorthand for the two-argument inflate with the default component.
     */
    @NonNull
    public static TemplateMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateMessageItemBinding)DataBindingUtil.inflate(inflater, R.layout.template_message_item, null, false, bindingComponent);
    }
    @NonNull
    public static TemplateMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated view is added to root; when root is null, LayoutInflater
     * ignores attachToRoot.
     */
    @NonNull
    public static TemplateMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateMessageItemBinding)DataBindingUtil.inflate(inflater, R.layout.template_message_item, root, attachToRoot, bindingComponent);
    }
    public static TemplateMessageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for a view inflated from this layout and casts it to this type.
     */
    public static TemplateMessageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateMessageItemBinding)bind(bindingComponent, view, R.layout.template_message_item);
    }
}
