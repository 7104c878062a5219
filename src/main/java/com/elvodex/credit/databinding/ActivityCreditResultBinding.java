/*
 * Holds typed references for the activity_credit_result layout: an included reject layout exposed
 * as its own binding, a refresh container, an image, a LinearLayout, three text views and a
 * bindable CreditResultViewModel. The static inflate and bind overloads resolve
 * R.layout.activity_credit_result through DataBindingUtil and cast the result to this type. The
 * constructor stores what the subclass passes and links the nested binding to this one.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

public abstract class ActivityCreditResultBinding extends ViewDataBinding {

    /**
     * This is a nested binding object rather than a View. Its own views are reached through its
     * fields.
     */
    @NonNull
    public final com.elvodex.credit.databinding.LayoutOauthRejectBinding cashProgressReject;
    @NonNull
    public final android.widget.LinearLayout iconResultIng;
    @NonNull
    public final android.widget.ImageView ivCreditResult;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainRoot;
    /**
     * In the concrete binding this is slot 0, the layout's root view.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tvCreditAmount;
    @NonNull
    public final android.widget.TextView tvNextStep;
    @NonNull
    public final android.widget.TextView tvTip;

    /**
     * The current result view model. It is null until setItem runs.
     */
    @Bindable
    protected pp.elvodex.credit.credit.viewmodel.CreditResultViewModel mItem;

    /**
     * The arguments are stored in the order given, so the subclass must pass each slot in matching
     * position.
     */
    protected ActivityCreditResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.elvodex.credit.databinding.LayoutOauthRejectBinding cashProgressReject, android.widget.LinearLayout iconResultIng, android.widget.ImageView ivCreditResult, androidx.constraintlayout.widget.ConstraintLayout mainRoot, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView tvCreditAmount, android.widget.TextView tvNextStep, android.widget.TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashProgressReject = cashProgressReject;
        // Registers the included binding as contained by this one, so it is tied to this binding
        // instead of running on its own.
        setContainedBinding(this.cashProgressReject);
        this.iconResultIng = iconResultIng;
        this.ivCreditResult = ivCreditResult;
        this.mainRoot = mainRoot;
        this.refreshLayout = refreshLayout;
        this.tvCreditAmount = tvCreditAmount;
        this.tvNextStep = tvNextStep;
        this.tvTip = tvTip;
    }

    /**
     * Implementations decide whether setting the item triggers any rebinding.
     */
    public abstract void setItem(@Nullable pp.elvodex.credit.credit.viewmodel.CreditResultViewModel Item);

    @Nullable
    public pp.elvodex.credit.credit.viewmodel.CreditResultViewModel getItem() {
        // Returns the stored reference unchanged, which is null before setItem.
        return mItem;
    }

    @NonNull
    public static ActivityCreditResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreditResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast fails with ClassCastException if the binding produced for this layout is not a
        // subclass of this type.
        return (ActivityCreditResultBinding)DataBindingUtil.inflate(inflater, R.layout.activity_credit_result, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCreditResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreditResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the caller must add the root view to a container.
        return (ActivityCreditResultBinding)DataBindingUtil.inflate(inflater, R.layout.activity_credit_result, null, false, component);
    }
    public static ActivityCreditResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreditResultBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from activity_credit_result, narrowing the result to this
        // type.
        return (ActivityCreditResultBinding)bind(component, view, R.layout.activity_credit_result);
    }
}
