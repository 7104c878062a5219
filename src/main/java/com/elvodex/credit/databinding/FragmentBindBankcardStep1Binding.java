/*
 * Holds typed references to the views of the first bank-card step layout and its click-delegate
 * variable, plus static factories that inflate or attach that layout. Each factory overload that
 * lacks a component falls back to DataBindingUtil's default component and delegates to a fuller
 * overload. The fuller overload asks DataBindingUtil for R.layout.fragment_bind_bankcard_step1 and
 * casts the result. FragmentBindBankcardStep1BindingImpl fills the view fields through the
 * protected constructor and implements setClickDelegate.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.bankcard.view.fragment.BindBankCardStepOneFragment;

public abstract class FragmentBindBankcardStep1Binding extends ViewDataBinding {
    @NonNull
    public final ImageView bindBandcardClear;
    @NonNull
    public final LinearLayout bindBandcardContent;
    @NonNull
    public final TextView bindBandcardName;
    @NonNull
    public final EditText bindBandcardNum;
    @NonNull
    public final TextView bindBandcardNumTips;
    @NonNull
    public final TextView bindBandcardStep1Next;
    @NonNull
    public final RelativeLayout llTip;

    /**
     * Null until a delegate is set. The subclass writes this field, and the getter and click
     * handling read it.
     */
    @Bindable
    protected BindBankCardStepOneFragment.ClickDelegate mClickDelegate;

    /**
     * _localFieldCount is the number of observable fields the binding tracks. The subclass passes
     * 0, and the view arguments come from its bindings array.
     */
    protected FragmentBindBankcardStep1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView bindBandcardClear
        , LinearLayout bindBandcardContent
        , TextView bindBandcardName
        , EditText bindBandcardNum
        , TextView bindBandcardNumTips
        , TextView bindBandcardStep1Next
        , RelativeLayout llTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindBandcardClear = bindBandcardClear;
        this.bindBandcardContent = bindBandcardContent;
        this.bindBandcardName = bindBandcardName;
        this.bindBandcardNum = bindBandcardNum;
        this.bindBandcardNumTips = bindBandcardNumTips;
        this.bindBandcardStep1Next = bindBandcardStep1Next;
        this.llTip = llTip;
    }
    /**
     * Implementations store the delegate, mark it dirty and request a rebind.
     */
    public abstract void setClickDelegate(@Nullable BindBankCardStepOneFragment.ClickDelegate ClickDelegate);
    @Nullable
    public BindBankCardStepOneFragment.ClickDelegate getClickDelegate() {
        return mClickDelegate;
    }
    @NonNull
    public static FragmentBindBankcardStep1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBindBankcardStep1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because this call always inflates fragment_bind_bankcard_step1, whose
        // binding class is this type.
        return (FragmentBindBankcardStep1Binding)DataBindingUtil.inflate(inflater, R.layout.fragment_bind_bankcard_step1, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBindBankcardStep1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBindBankcardStep1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false mean the view is not attached, and the root's layout parameters
        // from a parent are not applied.
        return (FragmentBindBankcardStep1Binding)DataBindingUtil.inflate(inflater, R.layout.fragment_bind_bankcard_step1, null, false, component);
    }
    /**
     * Use this for a view that was already inflated from fragment_bind_bankcard_step1 without
     * binding. The cast in the overload below relies on that.
     */
    public static FragmentBindBankcardStep1Binding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBindBankcardStep1Binding bind(@NonNull android.view.View view, @Nullable DataBindingComponent component) {
        return (FragmentBindBankcardStep1Binding)bind(component, view, R.layout.fragment_bind_bankcard_step1);
    }

}
