/*
 * Abstract binding for the layout_getcash_bankcard_item layout. It exposes the icon, title and
 * description views and declares no bindable variables, so callers set the contents on these
 * fields directly. The static inflate and bind overloads reach DataBindingUtil and use the default
 * DataBindingComponent when none is passed.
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

public abstract class LayoutGetcashBankcardItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView getcashBankcardItemDesc;
    /**
     * Like the two text fields, this is final and marked non-null, so it is fixed once the binding
     * is built.
     */
    @NonNull
    public final ImageView getcashBankcardItemIcon;
    @NonNull
    public final TextView getcashBankcardItemTitle;

    /**
     * The subclass finds the three views in the inflated layout and passes them in, so this
     * constructor only stores them.
     */
    protected LayoutGetcashBankcardItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView getcashBankcardItemDesc, ImageView getcashBankcardItemIcon, TextView getcashBankcardItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.getcashBankcardItemDesc = getcashBankcardItemDesc;
        this.getcashBankcardItemIcon = getcashBankcardItemIcon;
        this.getcashBankcardItemTitle = getcashBankcardItemTitle;
    }

    @NonNull
    public static LayoutGetcashBankcardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGetcashBankcardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class mapped to this layout id and returns it typed as
        // this class.
        return DataBindingUtil.<LayoutGetcashBankcardItemBinding>inflate(inflater, R.layout.layout_getcash_bankcard_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutGetcashBankcardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGetcashBankcardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // There is no parent and no attachment, so the caller must place the returned root in a
        // container.
        return DataBindingUtil.<LayoutGetcashBankcardItemBinding>inflate(inflater, R.layout.layout_getcash_bankcard_item, null, false, bindingComponent);
    }

    public static LayoutGetcashBankcardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutGetcashBankcardItemBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The base bind builds the binding from this layout id, so the view should have been
        // inflated from layout_getcash_bankcard_item.
        return (LayoutGetcashBankcardItemBinding) bind(bindingComponent, view,
                R.layout.layout_getcash_bankcard_item);
    }
}
