/*
 * Holds typed references to the views of the second bank-card step layout and its click-delegate
 * variable, with static factories to inflate or attach R.layout.fragment_bind_bankcard_step2.
 * Overloads without a component use DataBindingUtil's default component and delegate to the fuller
 * overload, which casts DataBindingUtil's result to this type.
 * FragmentBindBankcardStep2BindingImpl supplies the eleven views through the protected constructor
 * and implements setClickDelegate. Callers read the views directly and set the delegate to receive
 * the clear and next clicks.
 */
package com.elvodex.credit.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.bankcard.view.fragment.BindBankCardStepTwoFragment;

public abstract class FragmentBindBankcardStep2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView bindBandcardClear;
    @NonNull
    public final LinearLayout bindBandcardContent;
    /**
     * A ConstraintLayout container rather than a text field; the card number name, type and icons
     * are held in their own fields.
     */
    @NonNull
    public final ConstraintLayout bindBandcardNum2;
    @NonNull
    public final ImageView bindBandcardNumIcon1;
    @NonNull
    public final ImageView bindBandcardNumIcon2;
    @NonNull
    public final TextView bindBandcardNumName;
    @NonNull
    public final TextView bindBandcardNumType;
    @NonNull
    public final EditText bindBandcardPhone;
    @NonNull
    public final TextView bindBandcardPhoneTips;
    @NonNull
    public final TextView bindBandcardStep3Next;
    @NonNull
    public final RelativeLayout llTip;

    /**
     * Null until setClickDelegate runs. Clicks are routed through this value, and getClickDelegate
     * returns it as it is.
     */
    @Bindable
    protected BindBankCardStepTwoFragment.ClickDelegate mClickDelegate;

    /**
     * The argument order must match the slots the subclass casts from its bindings array. For
     * example, bindBandcardPhone comes from slot 11 and bindBandcardStep3Next from slot 2.
     */
    protected FragmentBindBankcardStep2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView bindBandcardClear
        , LinearLayout bindBandcardContent
        , ConstraintLayout bindBandcardNum2
        , ImageView bindBandcardNumIcon1
        , ImageView bindBandcardNumIcon2
        , TextView bindBandcardNumName
        , TextView bindBandcardNumType
        , EditText bindBandcardPhone
        , TextView bindBandcardPhoneTips
        , TextView bindBandcardStep3Next
        , RelativeLayout llTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindBandcardClear = bindBandcardClear;
        this.bindBandcardContent = bindBandcardContent;
        this.bindBandcardNum2 = bindBandcardNum2;
        this.bindBandcardNumIcon1 = bindBandcardNumIcon1;
        this.bindBandcardNumIcon2 = bindBandcardNumIcon2;
        this.bindBandcardNumName = bindBandcardNumName;
        this.bindBandcardNumType = bindBandcardNumType;
        this.bindBandcardPhone = bindBandcardPhone;
        this.bindBandcardPhoneTips = bindBandcardPhoneTips;
        this.bindBandcardStep3Next = bindBandcardStep3Next;
        this.llTip = llTip;
    }
    /**
     * Implementations store the delegate, set a dirty bit and request a rebind.
     */
    public abstract void setClickDelegate(@Nullable BindBankCardStepTwoFragment.ClickDelegate ClickDelegate);
    @Nullable
    public BindBankCardStepTwoFragment.ClickDelegate getClickDelegate() {
        return mClickDelegate;
    }
    @NonNull
    public static FragmentBindBankcardStep2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only shapes the layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBindBankcardStep2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast is valid because the layout inflated here always has this binding type.
        return (FragmentBindBankcardStep2Binding)DataBindingUtil.inflate(inflater, R.layout.fragment_bind_bankcard_step2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBindBankcardStep2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBindBankcardStep2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so nothing is attached and no parent layout parameters apply.
        return (FragmentBindBankcardStep2Binding)DataBindingUtil.inflate(inflater, R.layout.fragment_bind_bankcard_step2, null, false, component);
    }
    /**
     * For a view already inflated from fragment_bind_bankcard_step2. The cast in the overload
     * below assumes that layout.
     */
    public static FragmentBindBankcardStep2Binding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBindBankcardStep2Binding bind(@NonNull android.view.View view, @Nullable DataBindingComponent component) {
        return (FragmentBindBankcardStep2Binding)bind(component, view, R.layout.fragment_bind_bankcard_step2);
    }

}
