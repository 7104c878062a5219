/*
 * Abstract binding for the layout_def_card_status layout. It holds three views from that layout
 * and a bindable CardStatusDefItem, and a subclass implements setItem and copies the item's values
 * into the views. Every static inflate and bind helper ends in DataBindingUtil, and the overloads
 * without a component pass the default DataBindingComponent.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.widget.NumberRunningTextView;
import pp.elvodex.credit.widget.card.bean.CardStatusDefItem;

public abstract class LayoutDefCardStatusBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final NumberRunningTextView textView2;
    @NonNull
    public final TextView textView3;
    /**
     * Stays null until setItem runs, and getItem returns the last value set, which may be null.
     */
    @Bindable
    protected CardStatusDefItem mItem;

    /**
     * The subclass finds the views in the inflated tree and passes them in, so this constructor
     * only stores them.
     */
    protected LayoutDefCardStatusBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView textView, NumberRunningTextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    public abstract void setItem(@Nullable CardStatusDefItem item);

    @Nullable
    public CardStatusDefItem getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutDefCardStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDefCardStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil selects the binding class registered for this layout id, so the returned
        // object is the concrete subclass.
        return DataBindingUtil.<LayoutDefCardStatusBinding>inflate(inflater, R.layout.layout_def_card_status, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDefCardStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDefCardStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // There is no parent and attachToRoot is false, so the caller must add the returned root
        // view to a container.
        return DataBindingUtil.<LayoutDefCardStatusBinding>inflate(inflater, R.layout.layout_def_card_status, null, false, bindingComponent);
    }

    public static LayoutDefCardStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDefCardStatusBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The base bind uses the layout id to build the matching binding, so the view should come
        // from layout_def_card_status.
        return (LayoutDefCardStatusBinding) bind(bindingComponent, view, R.layout.layout_def_card_status);
    }
}
