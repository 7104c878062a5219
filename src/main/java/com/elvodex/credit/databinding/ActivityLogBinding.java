/*
 * Typed binding for the activity_log layout. Every static inflate and bind factory ends in a
 * DataBindingUtil or ViewDataBinding call with R.layout.activity_log, and the result is cast to
 * this type. The class holds no view fields or variables of its own.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

public abstract class ActivityLogBinding extends ViewDataBinding {


    /**
     * Passes the component, root view and observed-field count straight to ViewDataBinding, where
     * the subclass decides the count.
     */
    protected ActivityLogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component held by DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return (ActivityLogBinding) DataBindingUtil.inflate(inflater, R.layout.activity_log, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached anywhere and the caller
        // must add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        return (ActivityLogBinding) DataBindingUtil.inflate(inflater, R.layout.activity_log, null, false, component);
    }

    public static ActivityLogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Builds a binding over a view already inflated from this layout instead of inflating a
        // new one.
        return (ActivityLogBinding)bind(component, view, R.layout.activity_log);
    }
}
