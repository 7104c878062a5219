/*
 * Exposes the repayment plan panel layout (a background image, a RecyclerView, a close image, and
 * title and subtitle text views) together with a bindable CashConfirmActivity.ClickDelegate and
 * GetCashAdapter. Instances come from the inflate overloads or from bind. Values passed through
 * the abstract setters are kept in mClickDelegate and mAdapter, where the getters read them back.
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

public abstract class LayoutCashconfirmRepaymentPlanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView getCashCouponBgImg;
    @NonNull
    public final RecyclerView recyclerContainer;
    @NonNull
    public final ImageView repaymentPlanClose;
    @NonNull
    public final TextView repaymentPlanSubtitle;
    @NonNull
    public final TextView repaymentPlanTitle;
    /**
     * Held for the implementation and returned by getClickDelegate; null until set.
     */
    @Bindable
    protected CashConfirmActivity.ClickDelegate mClickDelegate;
    /**
     * Adapter held for the implementation and returned by getAdapter; null until set.
     */
    @Bindable
    protected GetCashAdapter mAdapter;

    protected LayoutCashconfirmRepaymentPlanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView getCashCouponBgImg, RecyclerView recyclerContainer, ImageView repaymentPlanClose,
        TextView repaymentPlanSubtitle, TextView repaymentPlanTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.getCashCouponBgImg = getCashCouponBgImg;
        this.recyclerContainer = recyclerContainer;
        this.repaymentPlanClose = repaymentPlanClose;
        this.repaymentPlanSubtitle = repaymentPlanSubtitle;
        this.repaymentPlanTitle = repaymentPlanTitle;
    }

    /**
     * Accepts null, as annotated; the stored value is what getClickDelegate returns.
     */
    public abstract void setClickDelegate(@Nullable CashConfirmActivity.ClickDelegate clickDelegate);

    /**
     * Accepts null, as annotated; the stored value is what getAdapter returns.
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
    public static LayoutCashconfirmRepaymentPlanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with whatever DataBindingUtil currently holds as
        // its default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCashconfirmRepaymentPlanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, a non-null root only supplies layout parameters; the cast
        // relies on layout_cashconfirm_repayment_plan resolving to this binding type.
        return (LayoutCashconfirmRepaymentPlanBinding)DataBindingUtil.inflate(inflater, R.layout.layout_cashconfirm_repayment_plan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCashconfirmRepaymentPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCashconfirmRepaymentPlanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return (LayoutCashconfirmRepaymentPlanBinding)DataBindingUtil.inflate(inflater, R.layout.layout_cashconfirm_repayment_plan, null, false, bindingComponent);
    }

    public static LayoutCashconfirmRepaymentPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCashconfirmRepaymentPlanBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (LayoutCashconfirmRepaymentPlanBinding)bind(bindingComponent, view, R.layout.layout_cashconfirm_repayment_plan);
    }
}
