/*
 * Declares the typed binding for layout_guide_item3. It exposes the ivBg image view and holds one
 * GuideItem3 variable, and leaves setItem and all view updates to LayoutGuideItem3BindingImpl.
 * Every inflate and bind overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.layout_guide_item3. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.splash.bean.GuideItem3;

public abstract class LayoutGuideItem3Binding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass maps to slot 2 by the iv_bg id,
     * and never reassigned because it is final.
     */
    @NonNull
    public final ImageView ivBg;
    /**
     * Protected so that only the subclass's setItem writes it, keeping the dirty flag and the
     * scheduled rebind in step with the stored value.
     */
    @Bindable
    protected GuideItem3 mItem;

    /**
     * _localFieldCount counts the observable fields the subclass tracks;
     * LayoutGuideItem3BindingImpl passes 0.
     */
    protected LayoutGuideItem3Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
    }
    public abstract void setItem(@Nullable GuideItem3 item);

    @Nullable
    public GuideItem3 getItem() {
        // Returns the last value given to setItem, or null before any call.
        return mItem;
    }

    @NonNull
    public static LayoutGuideItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot go unchanged to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGuideItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutGuideItem3Binding)DataBindingUtil.inflate(inflater, R.layout.layout_guide_item3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutGuideItem3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGuideItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null root and false, so the caller must attach the returned root view itself.
        return (LayoutGuideItem3Binding)DataBindingUtil.inflate(inflater, R.layout.layout_guide_item3, null, false, bindingComponent);
    }
    public static LayoutGuideItem3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutGuideItem3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the data binding mapper choose the concrete class to build for view;
        // the cast relies on that class being a LayoutGuideItem3Binding.
        return (LayoutGuideItem3Binding)bind(bindingComponent, view, R.layout.layout_guide_item3);
    }
}
