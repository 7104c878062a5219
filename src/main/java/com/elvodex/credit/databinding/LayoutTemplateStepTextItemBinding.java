/*
 * Declares the binding type for layout_template_step_text_item. It holds the bound StepTextItem
 * and offers static factories that inflate the layout or attach to a view already inflated from
 * it. Every factory goes through DataBindingUtil or the base bind, which pick the concrete binding
 * for that layout id, and the result is cast to this type. Overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent().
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

import pp.elvodex.credit.quota.model.bean.StepTextItem;

public abstract class LayoutTemplateStepTextItemBinding extends ViewDataBinding {
    /**
     * Read by the concrete binding in executeBindings; getItem returns it as is, so it is null
     * until setItem is called.
     */
    @Bindable
    protected StepTextItem mItem;

    protected LayoutTemplateStepTextItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The implementation stores the item, marks it dirty and schedules a rebind rather than
     * touching views at once.
     */
    public abstract void setItem(@Nullable StepTextItem item);

    @Nullable
    public StepTextItem getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutTemplateStepTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTemplateStepTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutTemplateStepTextItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_template_step_text_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutTemplateStepTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTemplateStepTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the new view is never attached to any container.
        return (LayoutTemplateStepTextItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_template_step_text_item, null, false, bindingComponent);
    }
    public static LayoutTemplateStepTextItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTemplateStepTextItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view whose layout is layout_template_step_text_item; the cast fails if the
        // base returns another binding type.
        return (LayoutTemplateStepTextItemBinding)bind(bindingComponent, view, R.layout.layout_template_step_text_item);
    }
}
