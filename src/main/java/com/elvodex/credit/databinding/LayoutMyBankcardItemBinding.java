/*
 * Typed handle on the six id'd views of layout_my_bankcard_item: four text views and two image
 * views, each a public final field. It has no bound variable, so callers fill these views directly
 * once they have an instance. An instance comes from an inflate overload or from bind on a view
 * already inflated from the layout. Each inflate overload resolves to DataBindingUtil.inflate with
 * this layout's id, supplying the default DataBindingComponent when none is given.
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

public abstract class LayoutMyBankcardItemBinding extends ViewDataBinding {
    /**
     * Marked non-null: each view is found by its id when the binding is built, so callers can set
     * text or images on it without checks.
     */
    @NonNull
    public final TextView myBankcardItemDesc;
    @NonNull
    public final ImageView myBankcardItemIcon1;
    @NonNull
    public final ImageView myBankcardItemIcon2;
    @NonNull
    public final TextView myBankcardItemName;
    @NonNull
    public final TextView myBankcardItemNum;
    @NonNull
    public final TextView myBankcardItemType;
    /**
     * The view parameters come in alphabetical order of field name, not in bindings-slot order.
     * The subclass maps each slot to its parameter, so a view added to the layout has to be wired
     * in both places.
     */
    protected LayoutMyBankcardItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView myBankcardItemDesc, ImageView myBankcardItemIcon1, ImageView myBankcardItemIcon2,
        TextView myBankcardItemName, TextView myBankcardItemNum, TextView myBankcardItemType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myBankcardItemDesc = myBankcardItemDesc;
        this.myBankcardItemIcon1 = myBankcardItemIcon1;
        this.myBankcardItemIcon2 = myBankcardItemIcon2;
        this.myBankcardItemName = myBankcardItemName;
        this.myBankcardItemNum = myBankcardItemNum;
        this.myBankcardItemType = myBankcardItemType;
    }

    @NonNull
    public static LayoutMyBankcardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent in place of a caller-supplied one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyBankcardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        // With attachToRoot true the view is added to root; the binding is returned either way.
        return (LayoutMyBankcardItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_my_bankcard_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutMyBankcardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyBankcardItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // The view gets no parent layout params; the caller must add it to a container.
        return (LayoutMyBankcardItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_my_bankcard_item, null, false, component);
    }
    public static LayoutMyBankcardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMyBankcardItemBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // The cast only holds when view was inflated from layout_my_bankcard_item.
        return (LayoutMyBankcardItemBinding)bind(component, view, R.layout.layout_my_bankcard_item);
    }
}
