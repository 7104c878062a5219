/*
 * Holds typed references to the cash progress screen's views, along with a bindable click
 * delegate. These views include the status icon and texts, the amount and bank card rows with
 * their arrows, the divider lines, a scroll container, a SmartRefreshLayout and a nested
 * reject-layout binding. Every inflate and bind variant ends in DataBindingUtil with
 * R.layout.activity_cash_progress. A concrete subclass fills the fields and implements
 * setClickDelegate. Of the fields shown, only cashProgressReject is a binding, and it is the only
 * one passed to setContainedBinding.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvodex.credit.R;

import pp.elvodex.credit.cash.view.activity.CashStatusActivity;

public abstract class ActivityCashProgressBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView cashConfirmNext;

  @NonNull
  public final TextView cashProgressAmount;

  @NonNull
  public final ImageView cashProgressAmountArrowright;

  @NonNull
  public final TextView cashProgressAmountInfo;

  @NonNull
  public final ImageView cashProgressBankcardArrowright;

  @NonNull
  public final TextView cashProgressBankcardInfo;

  @NonNull
  public final TextView cashProgressBankcardTips;

  @NonNull
  public final ImageView cashProgressIcon;

  @NonNull
  public final ScrollView cashProgressLayout;

  @NonNull
  public final View cashProgressLine1;

  @NonNull
  public final View cashProgressLine2;

  /**
   * The reject section is a binding of its own, so its inner views are reached through this field.
   */
  @NonNull
  public final LayoutGetcashRejectBinding cashProgressReject;

  @NonNull
  public final TextView cashProgressState;

  @NonNull
  public final TextView cashProgressStateTips;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library, which wraps the screen's
   * content.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Delegate for this screen's clicks, typed by CashStatusActivity rather than
   * CashConfirmActivity. It stays null until setClickDelegate is called.
   */
  @Bindable
  protected CashStatusActivity.ClickDelegate mClickDelegate;

  /**
   * The subclass passes every view in from its bindings array, together with the number of fields
   * it observes.
   */
  protected ActivityCashProgressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView cashConfirmNext, TextView cashProgressAmount,
      ImageView cashProgressAmountArrowright, TextView cashProgressAmountInfo,
      ImageView cashProgressBankcardArrowright, TextView cashProgressBankcardInfo,
      TextView cashProgressBankcardTips, ImageView cashProgressIcon, ScrollView cashProgressLayout,
      View cashProgressLine1, View cashProgressLine2, LayoutGetcashRejectBinding cashProgressReject,
      TextView cashProgressState, TextView cashProgressStateTips, ConstraintLayout content,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashConfirmNext = cashConfirmNext;
    this.cashProgressAmount = cashProgressAmount;
    this.cashProgressAmountArrowright = cashProgressAmountArrowright;
    this.cashProgressAmountInfo = cashProgressAmountInfo;
    this.cashProgressBankcardArrowright = cashProgressBankcardArrowright;
    this.cashProgressBankcardInfo = cashProgressBankcardInfo;
    this.cashProgressBankcardTips = cashProgressBankcardTips;
    this.cashProgressIcon = cashProgressIcon;
    this.cashProgressLayout = cashProgressLayout;
    this.cashProgressLine1 = cashProgressLine1;
    this.cashProgressLine2 = cashProgressLine2;
    this.cashProgressReject = cashProgressReject;
    // The nested binding is registered right after assignment, so it knows this binding as its
    // container before any rebind.
    setContainedBinding(this.cashProgressReject);
    this.cashProgressState = cashProgressState;
    this.cashProgressStateTips = cashProgressStateTips;
    this.content = content;
    this.refreshLayout = refreshLayout;
  }

  /**
   * This is abstract so the subclass can record the change and schedule a rebind along with
   * storing mClickDelegate.
   */
  public abstract void setClickDelegate(@Nullable CashStatusActivity.ClickDelegate clickDelegate);

  @Nullable
  public CashStatusActivity.ClickDelegate getClickDelegate() {
    return mClickDelegate;
  }

  @NonNull
  public static ActivityCashProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which makes this overload equivalent to the four-argument
    // form with DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCashProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable androidx.databinding.DataBindingComponent component) {
    // The cast holds because the layout id passed to DataBindingUtil is fixed to
    // activity_cash_progress.
    return (ActivityCashProgressBinding)DataBindingUtil.inflate(inflater, R.layout.activity_cash_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCashProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCashProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable androidx.databinding.DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ActivityCashProgressBinding)DataBindingUtil.inflate(inflater, R.layout.activity_cash_progress, null, false, component);
  }

  public static ActivityCashProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCashProgressBinding bind(@NonNull View view,
      @Nullable androidx.databinding.DataBindingComponent component) {
    // Looks up the binding for an already inflated view. The cast assumes that view came from
    // activity_cash_progress.
    return (ActivityCashProgressBinding)bind(component, view, R.layout.activity_cash_progress);
  }
}
