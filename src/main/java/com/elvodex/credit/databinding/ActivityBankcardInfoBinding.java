/*
 * Base binding for the bank-card detail layout. It exposes each view of
 * R.layout.activity_bankcard_info as a final field and holds a BankCardInfoActivity.ClickDelegate
 * for the subclass's click handling. Instances come from the static inflate and bind factories,
 * which all end in DataBindingUtil with this layout and return a generated subclass such as
 * ActivityBankcardInfoBindingImpl. The constructor only stores views the subclass has already
 * located, and setClickDelegate is left abstract for that subclass.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.bankcard.view.activity.BankCardInfoActivity;

/**
 * Fields are assigned once in the constructor; the layout's clickable text view is kept only in
 * the subclass and has no field here.
 */
public abstract class ActivityBankcardInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bankcardInfoIcon1;
    @NonNull
    public final ImageView bankcardInfoIcon2;
    @NonNull
    public final LinearLayout bankcardInfoLimitPerDay;
    @NonNull
    public final TextView bankcardInfoLimitPerDayTips;
    @NonNull
    public final TextView bankcardInfoLimitPerDayValue;
    @NonNull
    public final LinearLayout bankcardInfoLimitPerTimes;
    @NonNull
    public final TextView bankcardInfoLimitPerTimesTips;
    @NonNull
    public final TextView bankcardInfoLimitPerValue;
    @NonNull
    public final View bankcardInfoLine1;
    @NonNull
    public final TextView bankcardInfoName;
    @NonNull
    public final TextView bankcardInfoNum;
    @NonNull
    public final LinearLayout bankcardInfoPhone;
    @NonNull
    public final TextView bankcardInfoPhoneNum;
    @NonNull
    public final TextView bankcardInfoPhoneTips;
    /**
     * The layout's root view, which the subclass takes from slot 0.
     */
    @NonNull
    public final ConstraintLayout bankcardInfoView;
    /**
     * The subclass reads this on every click of its bound text view; while it is null, clicks have
     * no effect.
     */
    @Bindable
    protected BankCardInfoActivity.ClickDelegate mClickDelegate;

    /**
     * Parameter order must match the casts in ActivityBankcardInfoBindingImpl; for example,
     * bankcardInfoPhoneNum is slot 15 and bankcardInfoPhoneTips is slot 14. Swapping two arguments
     * of the same type would still compile but would bind the wrong views.
     */
    protected ActivityBankcardInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView bankcardInfoIcon1,
            ImageView bankcardInfoIcon2, LinearLayout bankcardInfoLimitPerDay, TextView bankcardInfoLimitPerDayTips,
            TextView bankcardInfoLimitPerDayValue, LinearLayout bankcardInfoLimitPerTimes, TextView bankcardInfoLimitPerTimesTips,
            TextView bankcardInfoLimitPerValue, View bankcardInfoLine1, TextView bankcardInfoName, TextView bankcardInfoNum,
            LinearLayout bankcardInfoPhone, TextView bankcardInfoPhoneNum, TextView bankcardInfoPhoneTips, ConstraintLayout bankcardInfoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankcardInfoIcon1 = bankcardInfoIcon1;
        this.bankcardInfoIcon2 = bankcardInfoIcon2;
        this.bankcardInfoLimitPerDay = bankcardInfoLimitPerDay;
        this.bankcardInfoLimitPerDayTips = bankcardInfoLimitPerDayTips;
        this.bankcardInfoLimitPerDayValue = bankcardInfoLimitPerDayValue;
        this.bankcardInfoLimitPerTimes = bankcardInfoLimitPerTimes;
        this.bankcardInfoLimitPerTimesTips = bankcardInfoLimitPerTimesTips;
        this.bankcardInfoLimitPerValue = bankcardInfoLimitPerValue;
        this.bankcardInfoLine1 = bankcardInfoLine1;
        this.bankcardInfoName = bankcardInfoName;
        this.bankcardInfoNum = bankcardInfoNum;
        this.bankcardInfoPhone = bankcardInfoPhone;
        this.bankcardInfoPhoneNum = bankcardInfoPhoneNum;
        this.bankcardInfoPhoneTips = bankcardInfoPhoneTips;
        this.bankcardInfoView = bankcardInfoView;
    }
    /**
     * The subclass implements this; it also marks the change and requests a rebind.
     */
    public abstract void setClickDelegate(@Nullable BankCardInfoActivity.ClickDelegate clickDelegate);
    @Nullable
    public BankCardInfoActivity.ClickDelegate getClickDelegate() {
        return mClickDelegate;
    }

    /**
     * Inflates detached with the default component, by way of the two-argument overload.
     */
    @NonNull
    public static ActivityBankcardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  @NonNull
  public static ActivityBankcardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the caller must add the root view itself.
    return (ActivityBankcardInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bankcard_info, null, false, component);
  }

  @NonNull
  public static ActivityBankcardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The three-argument overload delegates here; the cast relies on DataBindingUtil returning the
   * binding generated for this layout.
   */
  @NonNull
  public static ActivityBankcardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityBankcardInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bankcard_info, root, attachToRoot, component);
  }

  /**
   * Wraps an existing, already inflated activity_bankcard_info view using the default component.
   */
  public static ActivityBankcardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityBankcardInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityBankcardInfoBinding)bind(component, view, R.layout.activity_bankcard_info);
  }
}
