/*
 * Declares the binding type for layout_usercenter_head and exposes its phone TextView as a public
 * final field, so callers can fill it directly. The constructor takes that view from the concrete
 * binding. The static factories inflate the layout or bind an existing view through
 * DataBindingUtil and cast the result to this type. Overloads that omit a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

public abstract class LayoutUsercenterHeadBinding extends ViewDataBinding {
    @NonNull
    public final TextView usercenterPhone;

    protected LayoutUsercenterHeadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView usercenterPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.usercenterPhone = usercenterPhone;
    }

    @NonNull
    public static LayoutUsercenterHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutUsercenterHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutUsercenterHeadBinding)DataBindingUtil.inflate(inflater, R.layout.layout_usercenter_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutUsercenterHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutUsercenterHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false mean the inflated header is left detached for the caller to add.
        return (LayoutUsercenterHeadBinding)DataBindingUtil.inflate(inflater, R.layout.layout_usercenter_head, null, false, bindingComponent);
    }
    public static LayoutUsercenterHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutUsercenterHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only valid for a view built from layout_usercenter_head; any other view makes the cast
        // fail.
        return (LayoutUsercenterHeadBinding)bind(bindingComponent, view, R.layout.layout_usercenter_head);
    }
}
