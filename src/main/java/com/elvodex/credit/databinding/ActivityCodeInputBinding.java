/*
 * Declares the binding type for the code-input layout. It holds the layout's seven views as final
 * fields, plus two bindable variables: a LoginCodeInputViewModel and a click delegate. Its
 * abstract setters leave the actual view updates to a subclass. The inflate overloads end in
 * DataBindingUtil.inflate with activity_code_input, and the bind overloads end in the base bind
 * call; the shorter overloads fill in DataBindingUtil's default component.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;
import com.elvodex.middlemodule.widget.CountdownTextView;

import pp.elvodex.credit.login.model.LoginCodeInputViewModel;
import pp.elvodex.credit.login.view.CodeInputActivity;
import pp.elvodex.credit.widget.SmsVerificationCodeView;

public abstract class ActivityCodeInputBinding extends ViewDataBinding {
  @NonNull
  public final SmsVerificationCodeView inputView;

  @NonNull
  public final LinearLayout llResendContainer;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final CountdownTextView tvResend;

  /**
   * getVm returns this as last set. Assigning the field directly would skip the rebind that the
   * subclass setter schedules.
   */
  @Bindable
  protected LoginCodeInputViewModel mVm;

  @Bindable
  protected CodeInputActivity.ClickDelegate mClickDelegate;

  /**
   * Takes the views already located in the inflated tree, plus the number of observable fields the
   * subclass watches, and stores each view once.
   */
  protected ActivityCodeInputBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SmsVerificationCodeView inputView, LinearLayout llResendContainer,
      LinearLayout llRoot, ScrollView sv, TextView tvCountdown, TextView tvPhone,
      CountdownTextView tvResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputView = inputView;
    this.llResendContainer = llResendContainer;
    this.llRoot = llRoot;
    this.sv = sv;
    this.tvCountdown = tvCountdown;
    this.tvPhone = tvPhone;
    this.tvResend = tvResend;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the phone text
   * is refreshed on the next pass.
   */
  public abstract void setVm(@Nullable LoginCodeInputViewModel vm);

  @Nullable
  public LoginCodeInputViewModel getVm() {
    return mVm;
  }

  public abstract void setClickDelegate(@Nullable CodeInputActivity.ClickDelegate clickDelegate);

  @Nullable
  public CodeInputActivity.ClickDelegate getClickDelegate() {
    return mClickDelegate;
  }

  @NonNull
  public static ActivityCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityCodeInputBinding)DataBindingUtil.inflate(inflater, R.layout.activity_code_input, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (ActivityCodeInputBinding)DataBindingUtil.inflate(inflater, R.layout.activity_code_input, null, false, component);
  }

  public static ActivityCodeInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCodeInputBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on view having been inflated from activity_code_input.
    return (ActivityCodeInputBinding)bind(component, view, R.layout.activity_code_input);
  }
}
