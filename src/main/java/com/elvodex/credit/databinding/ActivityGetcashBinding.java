/*
 * Exposes the views of the activity_getcash layout plus one bindable variable, a
 * GetCashActivity.ClickDelegate that receives the screen's clicks. Callers create the binding
 * through inflate or attach it with bind, then hand over the delegate with setClickDelegate. The
 * concrete subclass stores the delegate in mClickDelegate, and getClickDelegate reads it back. The
 * constructor just stores each view in a final field, in the parameter order the subclass fills
 * from its mapped view array.
 */
package com.elvodex.credit.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import pp.elvodex.credit.cash.view.activity.GetCashActivity;

public abstract class ActivityGetcashBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written through setClickDelegate in the subclass and null until set; the subclass ignores
     * clicks while it is null.
     */
    @Bindable
    protected GetCashActivity.ClickDelegate mClickDelegate;
    @NonNull
    public final android.widget.TextView getCashAll;
    /**
     * getCashAmount is the only EditText here, so the entered amount is read from it directly.
     */
    @NonNull
    public final android.widget.EditText getCashAmount;
    @NonNull
    public final android.view.View getCashAmountLine1;
    @NonNull
    public final android.view.View getCashAmountLine3;
    @NonNull
    public final android.view.View getCashAmountLine4;
    @NonNull
    public final android.widget.TextView getCashAmountTips;
    @NonNull
    public final android.widget.ImageView getCashBankcardArrowright;
    @NonNull
    public final android.widget.LinearLayout getCashBankcardChooseView;
    @NonNull
    public final android.widget.TextView getCashBankcardInfo;
    @NonNull
    public final android.widget.TextView getCashBankcardTips;
    /**
     * getCashContent is a ConstraintLayout inside the root view; the contact-server layout is
     * included within it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout getCashContent;
    @NonNull
    public final android.widget.TextView getCashNext;
    @NonNull
    public final android.widget.LinearLayout getCashPeriodContainer;
    @NonNull
    public final android.widget.HorizontalScrollView getCashPeriodsSv;
    @NonNull
    public final android.widget.TextView getCashTip0;
    @NonNull
    public final android.widget.TextView getCashTip1;
    @NonNull
    public final android.widget.TextView getCashTip2;
    @NonNull
    public final android.widget.TextView getCashTip3;
    @NonNull
    public final android.widget.ImageView getCashUseArrowright;
    @NonNull
    public final android.widget.LinearLayout getCashUseChooseView;
    @NonNull
    public final android.widget.TextView getCashUseInfo;
    @NonNull
    public final android.widget.TextView getCashUseTips;
    /**
     * Parameters follow the field order, and each view is assigned once to a final field. A
     * subclass must pass its array slots in exactly this order; for example getCashAll comes
     * first, and ActivityGetcashBindingImpl takes it from bindings[2].
     */
    protected ActivityGetcashBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView getCashAll, android.widget.EditText getCashAmount, android.view.View getCashAmountLine1, android.view.View getCashAmountLine3, android.view.View getCashAmountLine4, android.widget.TextView getCashAmountTips, android.widget.ImageView getCashBankcardArrowright, android.widget.LinearLayout getCashBankcardChooseView, android.widget.TextView getCashBankcardInfo, android.widget.TextView getCashBankcardTips, androidx.constraintlayout.widget.ConstraintLayout getCashContent, android.widget.TextView getCashNext, android.widget.LinearLayout getCashPeriodContainer, android.widget.HorizontalScrollView getCashPeriodsSv, android.widget.TextView getCashTip0, android.widget.TextView getCashTip1, android.widget.TextView getCashTip2, android.widget.TextView getCashTip3, android.widget.ImageView getCashUseArrowright, android.widget.LinearLayout getCashUseChooseView, android.widget.TextView getCashUseInfo, android.widget.TextView getCashUseTips
    ) {
        // _localFieldCount is the number of observable fields watched; the subclass passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.getCashAll = getCashAll;
        this.getCashAmount = getCashAmount;
        this.getCashAmountLine1 = getCashAmountLine1;
        this.getCashAmountLine3 = getCashAmountLine3;
        this.getCashAmountLine4 = getCashAmountLine4;
        this.getCashAmountTips = getCashAmountTips;
        this.getCashBankcardArrowright = getCashBankcardArrowright;
        this.getCashBankcardChooseView = getCashBankcardChooseView;
        this.getCashBankcardInfo = getCashBankcardInfo;
        this.getCashBankcardTips = getCashBankcardTips;
        this.getCashContent = getCashContent;
        this.getCashNext = getCashNext;
        this.getCashPeriodContainer = getCashPeriodContainer;
        this.getCashPeriodsSv = getCashPeriodsSv;
        this.getCashTip0 = getCashTip0;
        this.getCashTip1 = getCashTip1;
        this.getCashTip2 = getCashTip2;
        this.getCashTip3 = getCashTip3;
        this.getCashUseArrowright = getCashUseArrowright;
        this.getCashUseChooseView = getCashUseChooseView;
        this.getCashUseInfo = getCashUseInfo;
        this.getCashUseTips = getCashUseTips;
    }
    /**
     * The subclass implements this; it stores the value, marks the binding dirty and requests a
     * rebind.
     */
    public abstract void setClickDelegate(@Nullable GetCashActivity.ClickDelegate ClickDelegate);
    @Nullable
    public GetCashActivity.ClickDelegate getClickDelegate() {
        return mClickDelegate;
    }

    /**
     * Uses the default component; attachToRoot decides whether the new tree is added to root.
     */
    @NonNull
    public static ActivityGetcashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates activity_getcash and creates its binding; the cast assumes that
     * binding is an ActivityGetcashBinding.
     */
    @NonNull
    public static ActivityGetcashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityGetcashBinding)androidx.databinding.DataBindingUtil.inflate(inflater, com.elvodex.credit.R.layout.activity_getcash, root, attachToRoot, component);
    }

    /**
     * No parent, not attached, default component.
     */
    @NonNull
    public static ActivityGetcashBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent the tree is left detached and its root gets no parent layout parameters;
     * the caller attaches it, for example through setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityGetcashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityGetcashBinding)androidx.databinding.DataBindingUtil.inflate(inflater, com.elvodex.credit.R.layout.activity_getcash, null, false, component);
    }

      /**
       * Attaches a binding to an existing activity_getcash tree with the default component.
       */
      public static ActivityGetcashBinding bind(@NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from activity_getcash, otherwise the cast does not hold.
     */
    public static ActivityGetcashBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityGetcashBinding)bind(component, view, com.elvodex.credit.R.layout.activity_getcash);
    }
}
