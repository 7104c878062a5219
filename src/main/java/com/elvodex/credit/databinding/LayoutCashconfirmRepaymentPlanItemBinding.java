/*
 * Gives a typed handle to the repayment-plan item layout. Its static inflate and bind overloads
 * pass this layout's resource id to the data-binding runtime and cast the result; the overloads
 * without a component use DataBindingUtil's default one. The protected constructor, called by the
 * concrete subclass, keeps six child views as public final fields that callers read directly.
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

public abstract class LayoutCashconfirmRepaymentPlanItemBinding extends ViewDataBinding {

    public static LayoutCashconfirmRepaymentPlanItemBinding inflate(LayoutInflater inflater){
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCashconfirmRepaymentPlanItemBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent component){
        // A null parent with attachToParent false leaves the view detached, and LayoutInflater
        // then ignores the root's layout_ attributes. The cast throws ClassCastException if the
        // runtime returns another binding type for this id.
        return (LayoutCashconfirmRepaymentPlanItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_cashconfirm_repayment_plan_item,
                null, false, component);
    }

    public static LayoutCashconfirmRepaymentPlanItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent){
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCashconfirmRepaymentPlanItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent component){
        // With attachToParent true, the inflated view is added to root; when it is false, root
        // only supplies layout parameters.
        return (LayoutCashconfirmRepaymentPlanItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_cashconfirm_repayment_plan_item,
                root, attachToParent, component);
    }

    public static LayoutCashconfirmRepaymentPlanItemBinding bind(View view){
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCashconfirmRepaymentPlanItemBinding bind(View view, @Nullable DataBindingComponent component){
        // Builds the binding over an already inflated view instead of inflating a new one, naming
        // this layout id.
        return (LayoutCashconfirmRepaymentPlanItemBinding)bind(component, view, R.layout.layout_cashconfirm_repayment_plan_item);
    }

    /**
     * The i is the count of observed local fields, and the subclass passes 0. Views arrive
     * alphabetically by name, not by slot: the subclass passes bindings[4], [1], [6], [2], [5],
     * [3].
     */
    protected LayoutCashconfirmRepaymentPlanItemBinding(DataBindingComponent component, View view, int i, TextView repaymentPlanItemDate, ImageView repaymentPlanItemDot, TextView repaymentPlanItemInterst, ImageView repaymentPlanItemLine, TextView repaymentPlanItemTotal, TextView repaymentPlanItemYear) {
        super(component, view, i);
        this.repaymentPlanItemDate = repaymentPlanItemDate;
        this.repaymentPlanItemDot = repaymentPlanItemDot;
        this.repaymentPlanItemInterst = repaymentPlanItemInterst;
        this.repaymentPlanItemLine = repaymentPlanItemLine;
        this.repaymentPlanItemTotal = repaymentPlanItemTotal;
        this.repaymentPlanItemYear = repaymentPlanItemYear;
    }

    /**
     * Non-null because the subclass fills every field from a mapped slot.
     */
    @NonNull
    public final TextView repaymentPlanItemDate;
    @NonNull
    public final ImageView repaymentPlanItemDot;
    @NonNull
    public final TextView repaymentPlanItemInterst;
    @NonNull
    public final ImageView repaymentPlanItemLine;
    @NonNull
    public final TextView repaymentPlanItemTotal;
    @NonNull
    public final TextView repaymentPlanItemYear;
}
