/*
 * Holds the five views of the reject panel in public final fields, each assigned once in the
 * constructor from what the subclass located by id. The static factories differ only in whether a
 * parent, attachment and DataBindingComponent are given, and each casts the binding found for
 * layout_getcash_reject to this type. No variables exist, so there is no setter and no data flows
 * into the views.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

/**
 * Binding for layout_getcash_reject, the failure panel of the cash progress page. It has no
 * variables and exposes the views the page toggles and listens to.
 */
public abstract class LayoutGetcashRejectBinding extends ViewDataBinding {
    @NonNull
    public final TextView qs1Answer;
    @NonNull
    public final ImageView qs1Shut;
    @NonNull
    public final TextView qs2Answer;
    @NonNull
    public final ImageView qs2Shut;
    @NonNull
    public final TextView tvConfirm;

    /**
     * The order answer, shut, answer, shut, confirm must match the order in which the subclass
     * passes its slots.
     */
    protected LayoutGetcashRejectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView qs1Answer, ImageView qs1Shut, TextView qs2Answer, ImageView qs2Shut, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qs1Answer = qs1Answer;
        this.qs1Shut = qs1Shut;
        this.qs2Answer = qs2Answer;
        this.qs2Shut = qs2Shut;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static LayoutGetcashRejectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The component-less overloads use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGetcashRejectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        return (LayoutGetcashRejectBinding)DataBindingUtil.inflate(inflater, R.layout.layout_getcash_reject, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutGetcashRejectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGetcashRejectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, with no parent and attachToRoot false, so the caller adds the root to
        // a container.
        return (LayoutGetcashRejectBinding)DataBindingUtil.inflate(inflater, R.layout.layout_getcash_reject, null, false, component);
    }
    public static LayoutGetcashRejectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutGetcashRejectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Expects a view from layout_getcash_reject; the binding found for it is cast to this
        // type.
        return (LayoutGetcashRejectBinding)bind(component, view, R.layout.layout_getcash_reject);
    }
}
