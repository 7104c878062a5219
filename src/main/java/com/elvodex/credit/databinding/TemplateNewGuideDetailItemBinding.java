/*
 * Declares the typed handle for the new guide detail layout, with one NewGuideBookDetailItem
 * variable and no named views. Every inflate overload ends in DataBindingUtil.inflate with that
 * layout's id, filling in the default DataBindingComponent when none is given. bind wraps a view
 * already inflated from the layout. Each result is cast to this type, and the subclass provides
 * setItem.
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

import pp.elvodex.credit.index.model.bean.NewGuideBookDetailItem;

public abstract class TemplateNewGuideDetailItemBinding extends ViewDataBinding {
    /**
     * Bindable field behind getItem; it is set only through the subclass's setItem.
     */
    @Bindable
    protected NewGuideBookDetailItem mItem;
    /**
     * Forwards the component, root view and observed field count to ViewDataBinding; there are no
     * views to store here.
     */
    protected TemplateNewGuideDetailItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable NewGuideBookDetailItem Item);

    @Nullable
    public NewGuideBookDetailItem getItem() {
        return mItem;
    }
    @NonNull
    public static TemplateNewGuideDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so the root is returned unattached.
     */
    @NonNull
    public static TemplateNewGuideDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateNewGuideDetailItemBinding)DataBindingUtil.inflate(inflater, R.layout.template_new_guide_detail_item, null, false, bindingComponent);
    }
    @NonNull
    public static TemplateNewGuideDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateNewGuideDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateNewGuideDetailItemBinding)DataBindingUtil.inflate(inflater, R.layout.template_new_guide_detail_item, root, attachToRoot, bindingComponent);
    }
    public static TemplateNewGuideDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for the view under this layout's id and casts it to this type.
     */
    public static TemplateNewGuideDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TemplateNewGuideDetailItemBinding)bind(bindingComponent, view, R.layout.template_new_guide_detail_item);
    }
}
