/*
 * Declares the typed view handles and the two bindable variables for the activity_pre_credit
 * layout, along with the static entry points that produce a binding. The inflate variants build
 * the view tree from that layout, and bind attaches to a tree that already exists; all of them go
 * through DataBindingUtil. The setters for the view model and the click delegate are abstract, so
 * a subclass must store them and refresh the affected views. The getters return the stored values
 * as they are, which may be null.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.credit.view.PreCreditActivity;
import pp.elvodex.credit.credit.viewmodel.PreCreditViewModel;

/**
 * 授信页
 */
public abstract class ActivityPreCreditBinding extends ViewDataBinding {
    /**
     * Source of the name field's TextWatcher and of the scan and phone-tip click handlers. It is
     * written only through setClickDelegate.
     */
    @Bindable
    protected PreCreditActivity.ClickDelegate mClickDelegate;

    /**
     * View model that supplies the submit-enabled state and handles the next-step click. It is
     * written only through setItem.
     */
    @Bindable
    protected PreCreditViewModel mItem;
    /**
     * Each view handle is assigned once, in the constructor, from the mapped view tree, and cannot
     * be reassigned afterwards.
     */
    @NonNull
    public final EditText edBankcard;

    @NonNull
    public final EditText edId;

    @NonNull
    public final EditText edPhone;

    @NonNull
    public final EditText etName;

    /**
     * Clicks on this button reach the delegate's bank card scan handler through the subclass's
     * click callback.
     */
    @NonNull
    public final ImageView ibBankcardScan;

    /**
     * Clicks on this button reach the delegate's ID scan handler through the subclass's click
     * callback.
     */
    @NonNull
    public final ImageView ibIdScan;

    @NonNull
    public final ImageView imPhoneTip;

    @NonNull
    public final RelativeLayout llTip;

    @NonNull
    public final RelativeLayout mainRoot;

    @NonNull
    public final TextView tvBankcard;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvName;

    /**
     * The subclass sets this view's enabled state from the model's submit flag and sends its
     * clicks to the model.
     */
    @NonNull
    public final TextView tvNextStep;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final View vLineBelowBankcard;

    @NonNull
    public final View vLineBelowId;

    @NonNull
    public final View vLineBelowName;

    @NonNull
    public final View vLineBelowPhone;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; it is passed
     * straight to ViewDataBinding.
     */
    protected ActivityPreCreditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        EditText edBankcard, EditText edId, EditText edPhone, EditText etName, ImageView ibBankcardScan,
        ImageView ibIdScan, ImageView imPhoneTip, RelativeLayout llTip, RelativeLayout mainRoot, TextView tvBankcard,
        TextView tvId, TextView tvName, TextView tvNextStep, TextView tvPhone, TextView tvTip, View vLineBelowBankcard,
        View vLineBelowId, View vLineBelowName, View vLineBelowPhone) {
        // The parent constructor must run before the final fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.edBankcard = edBankcard;
        this.edId = edId;
        this.edPhone = edPhone;
        this.etName = etName;
        this.ibBankcardScan = ibBankcardScan;
        this.ibIdScan = ibIdScan;
        this.imPhoneTip = imPhoneTip;
        this.llTip = llTip;
        this.mainRoot = mainRoot;
        this.tvBankcard = tvBankcard;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvNextStep = tvNextStep;
        this.tvPhone = tvPhone;
        this.tvTip = tvTip;
        this.vLineBelowBankcard = vLineBelowBankcard;
        this.vLineBelowId = vLineBelowId;
        this.vLineBelowName = vLineBelowName;
        this.vLineBelowPhone = vLineBelowPhone;
    }

    /**
     * Abstract so that the implementation can mark its dirty bit and schedule a rebind along with
     * storing the value.
     */
    public abstract void setClickDelegate(@Nullable PreCreditActivity.ClickDelegate clickDelegate);

    @Nullable
    public PreCreditViewModel getItem() {
        return mItem;
    }

    @Nullable
    public PreCreditActivity.ClickDelegate getClickDelegate() {
        return mClickDelegate;
    }

    /**
     * Abstract for the same reason: storing the model alone would not refresh the button state.
     */
    public abstract void setItem(@Nullable PreCreditViewModel item);

    @NonNull
    public static ActivityPreCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return DataBindingUtil.<ActivityPreCreditBinding>inflate(inflater, R.layout.activity_pre_credit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPreCreditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreCreditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // There is no parent, so the caller must add the returned root view to a container.
        return DataBindingUtil.<ActivityPreCreditBinding>inflate(inflater, R.layout.activity_pre_credit, null, false, component);
    }

    /**
     * Attaches to a view already inflated from this layout, using the default component.
     */
    public static ActivityPreCreditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPreCreditBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id tells DataBindingUtil which binding to build for the view; the result is
        // cast to this type.
        return (ActivityPreCreditBinding)bind(component, view, R.layout.activity_pre_credit);
    }
}
