/*
 * Declares typed handles to the views of the bank-card step-three layout and a slot for a click
 * delegate, plus static factories that inflate that layout or bind an existing view and cast the
 * result to this type. Callers get an instance from inflate or bind, then hand over a delegate
 * through setClickDelegate. The implementing subclass stores that delegate in mClickDelegate and
 * schedules a rebind. Every view field is final and assigned once in the constructor, so a binding
 * stays tied to one view tree for its whole life.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;
import com.elvodex.middlemodule.widget.MessageCountDownView;

import pp.elvodex.credit.bankcard.view.fragment.BindBankCardStepThreeFragment;

/**
 * Abstract because the variable setter and the mapping of layout views to constructor arguments
 * are supplied by the implementing subclass.
 */
public abstract class FragmentBindBankcardStep3Binding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bindBandcardStep4Code;
    @NonNull
    public final TextView bindBandcardStep4CodeErrorTips;
    @NonNull
    public final LinearLayout bindBandcardStep4CountdownView;
    @NonNull
    public final TextView bindBandcardStep4Next;
    @NonNull
    public final TextView bindBandcardStep4Tips1;
    @NonNull
    public final TextView bindBandcardStep4Tips2;
    @NonNull
    public final TextView verifycodeCountdownView1;
    @NonNull
    public final TextView verifycodeCountdownView2;
    @NonNull
    public final EditText verifycodeEidttext;
    @NonNull
    public final LinearLayout verifycodeView;
    @NonNull
    public final TextView verifycodeView1;
    @NonNull
    public final TextView verifycodeView2;
    @NonNull
    public final TextView verifycodeView3;
    @NonNull
    public final TextView verifycodeView4;
    @NonNull
    public final TextView verifycodeView5;
    @NonNull
    public final TextView verifycodeView6;
    @NonNull
    public final MessageCountDownView verifycodeViewCountdown;
    @Bindable
    protected BindBankCardStepThreeFragment.ClickDelegate mClickDelegate;

    /**
     * Receives views the subclass has already located, in this parameter order. _localFieldCount
     * tells the base class how many observable fields to track, and the subclass passes zero.
     */
    protected FragmentBindBankcardStep3Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout bindBandcardStep4Code, TextView bindBandcardStep4CodeErrorTips, LinearLayout bindBandcardStep4CountdownView, TextView bindBandcardStep4Next, TextView bindBandcardStep4Tips1, TextView bindBandcardStep4Tips2, TextView verifycodeCountdownView1, TextView verifycodeCountdownView2, EditText verifycodeEidttext, LinearLayout verifycodeView, TextView verifycodeView1, TextView verifycodeView2, TextView verifycodeView3, TextView verifycodeView4, TextView verifycodeView5, TextView verifycodeView6, MessageCountDownView verifycodeViewCountdown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindBandcardStep4Code = bindBandcardStep4Code;
        this.bindBandcardStep4CodeErrorTips = bindBandcardStep4CodeErrorTips;
        this.bindBandcardStep4CountdownView = bindBandcardStep4CountdownView;
        this.bindBandcardStep4Next = bindBandcardStep4Next;
        this.bindBandcardStep4Tips1 = bindBandcardStep4Tips1;
        this.bindBandcardStep4Tips2 = bindBandcardStep4Tips2;
        this.verifycodeCountdownView1 = verifycodeCountdownView1;
        this.verifycodeCountdownView2 = verifycodeCountdownView2;
        this.verifycodeEidttext = verifycodeEidttext;
        this.verifycodeView = verifycodeView;
        this.verifycodeView1 = verifycodeView1;
        this.verifycodeView2 = verifycodeView2;
        this.verifycodeView3 = verifycodeView3;
        this.verifycodeView4 = verifycodeView4;
        this.verifycodeView5 = verifycodeView5;
        this.verifycodeView6 = verifycodeView6;
        this.verifycodeViewCountdown = verifycodeViewCountdown;
    }

    /**
     * The subclass stores the delegate, marks it dirty and requests a rebind; null is accepted and
     * makes taps on the next button do nothing.
     */
    public abstract void setClickDelegate(@Nullable BindBankCardStepThreeFragment.ClickDelegate clickDelegate);

    /**
     * Null until a delegate is set, and null again after setClickDelegate(null).
     */
    @Nullable
    public BindBankCardStepThreeFragment.ClickDelegate getClickDelegate() {
        return mClickDelegate;
    }

    /**
     * Forwards to the four-argument form with the default binding component held by
     * DataBindingUtil.
     */
    @NonNull
    public static FragmentBindBankcardStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and returns the binding registered for it, which is why
     * the cast to this type holds. With attachToRoot true the new view is added to root; with
     * false, root only supplies layout parameters.
     */
    @NonNull
    public static FragmentBindBankcardStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentBindBankcardStep3Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_bind_bankcard_step3, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view gets no container layout parameters until it is
     * added somewhere.
     */
    @NonNull
    public static FragmentBindBankcardStep3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with root null and attachToRoot false.
     */
    @NonNull
    public static FragmentBindBankcardStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentBindBankcardStep3Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_bind_bankcard_step3, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree already inflated from this layout, using the default binding component.
     */
    public static FragmentBindBankcardStep3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the base class which binding to build for the given view.
     */
    public static FragmentBindBankcardStep3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentBindBankcardStep3Binding) bind(bindingComponent, view, R.layout.fragment_bind_bankcard_step3);
    }
}
