/*
 * Typed access to the template_new_guide_item layout and its one variable, a NewGuideBookItem.
 * Every inflate and bind overload ends in DataBindingUtil with R.layout.template_new_guide_item
 * and casts the result to this type. The overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). TemplateNewGuideItemBindingImpl supplies setItem, which
 * stores the item and schedules a rebind, while getItem returns the stored field.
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

import pp.elvodex.credit.index.model.bean.NewGuideBookItem;

public abstract class TemplateNewGuideItemBinding extends ViewDataBinding {
    /**
     * Null until setItem is called; the impl's setVariable maps id 1 to it.
     */
    @Bindable
    protected NewGuideBookItem mItem;

    protected TemplateNewGuideItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable NewGuideBookItem item);

    @Nullable
    public NewGuideBookItem getItem() {
        return mItem;
    }

    @NonNull
    public static TemplateNewGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the new views are added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static TemplateNewGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateNewGuideItemBinding)DataBindingUtil.inflate(inflater, R.layout.template_new_guide_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TemplateNewGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view is left detached and without parent layout
     * parameters.
     */
    @NonNull
    public static TemplateNewGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateNewGuideItemBinding)DataBindingUtil.inflate(inflater, R.layout.template_new_guide_item, null, false, bindingComponent);
    }
    public static TemplateNewGuideItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds views already inflated from this layout instead of creating new ones.
     */
    public static TemplateNewGuideItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateNewGuideItemBinding)bind(bindingComponent, view, R.layout.template_new_guide_item);
    }
}
