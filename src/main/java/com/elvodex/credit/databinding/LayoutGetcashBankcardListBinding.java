/*
 * Abstract binding for the layout_getcash_bankcard_list layout. It exposes a title, an add label
 * and icon, a close icon and a RecyclerView container, plus a bindable GetCashAdapter kept in
 * mAdapter. A subclass implements setAdapter and applies the adapter to the views, and the static
 * inflate and bind overloads go through DataBindingUtil, using the default DataBindingComponent
 * when none is supplied.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvodex.credit.R;

import pp.elvodex.credit.cash.model.GetCashAdapter;

public abstract class LayoutGetcashBankcardListBinding extends ViewDataBinding {
    @NonNull
    public final TextView chooseBankcardAdd;
    @NonNull
    public final ImageView chooseBankcardAddIcon;
    @NonNull
    public final ImageView chooseBankcardClose;
    @NonNull
    public final TextView chooseBankcardTitle;
    /**
     * Like the other view fields, this is final and marked non-null, so it is set once when the
     * binding is built.
     */
    @NonNull
    public final RecyclerView recyclerContainer;
    /**
     * Stays null until setAdapter runs, and getAdapter returns the last value set, which may be
     * null.
     */
    @Bindable
    protected GetCashAdapter mAdapter;

    /**
     * The subclass finds all five views in the inflated tree, so this constructor only stores them
     * in the public fields.
     */
    protected LayoutGetcashBankcardListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView chooseBankcardAdd, ImageView chooseBankcardAddIcon, ImageView chooseBankcardClose, TextView chooseBankcardTitle,
            RecyclerView recyclerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseBankcardAdd = chooseBankcardAdd;
        this.chooseBankcardAddIcon = chooseBankcardAddIcon;
        this.chooseBankcardClose = chooseBankcardClose;
        this.chooseBankcardTitle = chooseBankcardTitle;
        this.recyclerContainer = recyclerContainer;
    }

    public abstract void setAdapter(@Nullable GetCashAdapter adapter);

    @Nullable
    public GetCashAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static LayoutGetcashBankcardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGetcashBankcardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows the ViewDataBinding that DataBindingUtil returns for this layout id to
        // this type.
        return (LayoutGetcashBankcardListBinding) DataBindingUtil.inflate(inflater, R.layout.layout_getcash_bankcard_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutGetcashBankcardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGetcashBankcardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so the caller must add the returned root view to a
        // container.
        return (LayoutGetcashBankcardListBinding) DataBindingUtil.inflate(inflater, R.layout.layout_getcash_bankcard_list, null, false, bindingComponent);
    }

    public static LayoutGetcashBankcardListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutGetcashBankcardListBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding for an existing view from this layout id, so the view should have
        // been inflated from layout_getcash_bankcard_list.
        return (LayoutGetcashBankcardListBinding) bind(bindingComponent, view,
                R.layout.layout_getcash_bankcard_list);
    }
}
