/*
 * Exposes the contracts panel layout (a close text view, a title, a background image and a
 * RecyclerView) together with two bindable values, a CashConfirmActivity.ClickDelegate and a
 * GetCashAdapter. Callers inflate or bind it, then pass the adapter and delegate through the
 * abstract setters. The implementation pushes the adapter into the RecyclerView and routes taps on
 * the close view to the delegate.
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
import pp.elvodex.credit.cash.view.activity.CashConfirmActivity;

public abstract class LayoutCashconfirmContractsBinding extends ViewDataBinding {
    @NonNull
    public final TextView contractClose;
    @NonNull
    public final TextView contractTitle;
    @NonNull
    public final ImageView getCashCouponBgImg;
    @NonNull
    public final RecyclerView recyclerContainer;
    /**
     * Delegate that receives close taps; it is read when the tap happens, so it can be swapped
     * without a rebind.
     */
    @Bindable
    protected CashConfirmActivity.ClickDelegate mClickDelegate;
    /**
     * Adapter that is installed into recyclerContainer on the next binding pass after it is set.
     */
    @Bindable
    protected GetCashAdapter mAdapter;

    protected LayoutCashconfirmContractsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView contractClose, TextView contractTitle, ImageView getCashCouponBgImg,
        RecyclerView recyclerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contractClose = contractClose;
        this.contractTitle = contractTitle;
        this.getCashCouponBgImg = getCashCouponBgImg;
        this.recyclerContainer = recyclerContainer;
    }

    /**
     * Null is accepted; close taps are then dropped.
     */
    public abstract void setClickDelegate(@Nullable CashConfirmActivity.ClickDelegate clickDelegate);

    /**
     * A null adapter is also passed on to the RecyclerView, which leaves the list with no adapter.
     */
    public abstract void setAdapter(@Nullable GetCashAdapter adapter);

    @Nullable
    public CashConfirmActivity.ClickDelegate getClickDelegate() {
        return mClickDelegate;
    }

    @Nullable
    public GetCashAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static LayoutCashconfirmContractsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCashconfirmContractsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, a non-null root only lends its layout parameters; the cast
        // relies on the layout id resolving to this binding type.
        return (LayoutCashconfirmContractsBinding)DataBindingUtil.inflate(inflater, R.layout.layout_cashconfirm_contracts, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCashconfirmContractsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCashconfirmContractsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller attaches the returned root.
        return (LayoutCashconfirmContractsBinding)DataBindingUtil.inflate(inflater, R.layout.layout_cashconfirm_contracts, null, false, bindingComponent);
    }

    public static LayoutCashconfirmContractsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCashconfirmContractsBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout.
        return (LayoutCashconfirmContractsBinding)bind(bindingComponent, view, R.layout.layout_cashconfirm_contracts);
    }
}
