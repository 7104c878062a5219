/*
 * Declares typed handles for the cash confirmation layout, plus the static entry points that
 * create or look up its binding. It holds final references to text rows, containers, divider lines
 * and three nested bindings (repayment plan, contracts, verify code), along with a bindable click
 * delegate. Callers get an instance only through inflate or bind, and both route through
 * DataBindingUtil with R.layout.activity_cash_confirm. A concrete subclass supplies the views from
 * its bindings array and implements setClickDelegate. The constructor registers each nested
 * binding with setContainedBinding, so that binding knows this one as its container.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elvodex.credit.R;

import pp.elvodex.credit.cash.view.activity.CashConfirmActivity;

public abstract class ActivityCashConfirmBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView cashConfirmAmount;

  @NonNull
  public final LinearLayout cashConfirmBankcard;

  @NonNull
  public final TextView cashConfirmBankcardInfo;

  @NonNull
  public final TextView cashConfirmBankcardTips;

  @NonNull
  public final RelativeLayout cashConfirmContract;

  @NonNull
  public final ImageView cashConfirmInsuranceCheckbox;

  @NonNull
  public final TextView cashConfirmInsuranceRead;

  @NonNull
  public final View cashConfirmLine1;

  @NonNull
  public final View cashConfirmLine2;

  @NonNull
  public final TextView cashConfirmNext;

  @NonNull
  public final LinearLayout cashConfirmRepayment;

  @NonNull
  public final ImageView cashConfirmRepaymentArrowright;

  @NonNull
  public final TextView cashConfirmRepaymentInfo;

  @NonNull
  public final TextView cashConfirmRepaymentTips;

  @NonNull
  public final TextView cashConfirmTips1;

  /**
   * The contracts section is a binding of its own, so the views inside it are reached through this
   * field rather than directly.
   */
  @NonNull
  public final com.elvodex.credit.databinding.LayoutCashconfirmContractsBinding getCashconfirmContracts;

  @NonNull
  public final com.elvodex.credit.databinding.LayoutCashconfirmRepaymentPlanBinding getCashconfirmRepaymentPlan;

  @NonNull
  public final com.elvodex.credit.databinding.LayoutCashconfirmVerifycodeBinding getCashconfirmVerfycodeView;

  /**
   * Delegate that receives this screen's clicks. It stays null until setClickDelegate is called,
   * and the subclass reads it again on every click.
   */
  @Bindable
  protected CashConfirmActivity.ClickDelegate mClickDelegate;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The subclass passes
   * 3, one for each nested binding.
   */
  protected ActivityCashConfirmBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView cashConfirmAmount, LinearLayout cashConfirmBankcard,
      TextView cashConfirmBankcardInfo, TextView cashConfirmBankcardTips,
      RelativeLayout cashConfirmContract, ImageView cashConfirmInsuranceCheckbox,
      TextView cashConfirmInsuranceRead, View cashConfirmLine1, View cashConfirmLine2,
      TextView cashConfirmNext, LinearLayout cashConfirmRepayment,
      ImageView cashConfirmRepaymentArrowright, TextView cashConfirmRepaymentInfo,
      TextView cashConfirmRepaymentTips, TextView cashConfirmTips1,
      LayoutCashconfirmContractsBinding getCashconfirmContracts,
      LayoutCashconfirmRepaymentPlanBinding getCashconfirmRepaymentPlan,
      LayoutCashconfirmVerifycodeBinding getCashconfirmVerfycodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashConfirmAmount = cashConfirmAmount;
    this.cashConfirmBankcard = cashConfirmBankcard;
    this.cashConfirmBankcardInfo = cashConfirmBankcardInfo;
    this.cashConfirmBankcardTips = cashConfirmBankcardTips;
    this.cashConfirmContract = cashConfirmContract;
    this.cashConfirmInsuranceCheckbox = cashConfirmInsuranceCheckbox;
    this.cashConfirmInsuranceRead = cashConfirmInsuranceRead;
    this.cashConfirmLine1 = cashConfirmLine1;
    this.cashConfirmLine2 = cashConfirmLine2;
    this.cashConfirmNext = cashConfirmNext;
    this.cashConfirmRepayment = cashConfirmRepayment;
    this.cashConfirmRepaymentArrowright = cashConfirmRepaymentArrowright;
    this.cashConfirmRepaymentInfo = cashConfirmRepaymentInfo;
    this.cashConfirmRepaymentTips = cashConfirmRepaymentTips;
    this.cashConfirmTips1 = cashConfirmTips1;
    this.getCashconfirmContracts = getCashconfirmContracts;
    // Each nested binding is registered right after its field is assigned, so it is linked to this
    // container before any invalidate or rebind reaches it.
    setContainedBinding(this.getCashconfirmContracts);
    this.getCashconfirmRepaymentPlan = getCashconfirmRepaymentPlan;
    setContainedBinding(this.getCashconfirmRepaymentPlan);
    this.getCashconfirmVerfycodeView = getCashconfirmVerfycodeView;
    setContainedBinding(this.getCashconfirmVerfycodeView);
  }

  /**
   * This is abstract so the subclass can also mark its dirty bit, notify observers and request a
   * rebind when the delegate changes.
   */
  public abstract void setClickDelegate(@Nullable CashConfirmActivity.ClickDelegate clickDelegate);

  @Nullable
  public CashConfirmActivity.ClickDelegate getClickDelegate() {
    return mClickDelegate;
  }

  @NonNull
  public static ActivityCashConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which makes this overload equivalent to the four-argument
    // form with DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCashConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable androidx.databinding.DataBindingComponent component) {
    // DataBindingUtil.inflate returns a general binding type. The cast holds because the layout id
    // is fixed to activity_cash_confirm.
    return (ActivityCashConfirmBinding)DataBindingUtil.inflate(inflater, R.layout.activity_cash_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCashConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCashConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable androidx.databinding.DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return (ActivityCashConfirmBinding)DataBindingUtil.inflate(inflater, R.layout.activity_cash_confirm, null, false, component);
  }

  public static ActivityCashConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCashConfirmBinding bind(@NonNull View view,
      @Nullable androidx.databinding.DataBindingComponent component) {
    // Looks up the binding for a view that is already inflated. The cast assumes that view came
    // from activity_cash_confirm.
    return (ActivityCashConfirmBinding)bind(component, view, R.layout.activity_cash_confirm);
  }
}
