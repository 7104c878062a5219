/*
 * Gives typed access to the layout_guide_item layout: the iv_bg image view and one bound
 * GuideItem, with the binding logic left to a subclass. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.layout_guide_item, filling in the default
 * DataBindingComponent when the caller passes none. bind instead attaches to a view that was
 * already inflated from the same layout. Callers get an instance from inflate or bind, then call
 * setItem so the layout's expressions see the item.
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

import pp.elvodex.credit.splash.bean.GuideItem;

public abstract class LayoutGuideItemBinding extends ViewDataBinding {
    
    /**
     * Resolved once by the subclass and passed to the constructor; being final, it refers to the
     * same view for the whole life of the binding.
     */
    @NonNull
    public final ImageView ivBg;

    /**
     * Stays null until the subclass stores a value in setItem, so getItem returns null before
     * that.
     */
    @Bindable
    protected GuideItem mItem;

    protected LayoutGuideItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
    }

    /**
     * The implementation stores the item and schedules a rebind; null is accepted, and the
     * item-dependent expressions then fall back to their defaults.
     */
    public abstract void setItem(@Nullable GuideItem item);

    @Nullable
    public GuideItem getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component lets any app-wide DataBindingComponent apply to this
        // layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        return (LayoutGuideItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_guide_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGuideItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // With no parent and attachToRoot false, the view gets no layout params from a container,
        // and the caller must add it to a parent itself.
        return (LayoutGuideItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_guide_item, null, false, component);
    }
    public static LayoutGuideItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutGuideItemBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // The cast only holds when view was inflated from layout_guide_item.
        return (LayoutGuideItemBinding)bind(component, view, R.layout.layout_guide_item);
    }
}
