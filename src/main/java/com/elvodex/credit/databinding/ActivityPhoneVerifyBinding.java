/*
 * Abstract binding for activity_phone_verify that exposes eighteen views with ids as public final
 * fields and one bindable variable, item, of type PhoneVerifyViewModel. The constructor stores
 * views handed in by position. setItem is abstract, so the concrete binding decides how the model
 * is stored and applied. The inflate and bind factories go through DataBindingUtil with
 * R.layout.activity_phone_verify and cast the result to this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;
import com.elvodex.middlemodule.widget.MessageCountDownView;

import pp.elvodex.credit.credit.viewmodel.PhoneVerifyViewModel;

public abstract class ActivityPhoneVerifyBinding extends ViewDataBinding {

  /**
   * Field names follow the view ids in the layout, so spellings such as bindBandcardStep4Code and
   * verifycodeEidttext must be kept; renaming an id renames its field.
   */
  @NonNull public final RelativeLayout bindBandcardStep4Code;

  @NonNull public final TextView bindBandcardStep4CodeErrorTips;

  @NonNull public final LinearLayout bindBandcardStep4CountdownView;

  @NonNull public final ConstraintLayout mainRoot;

  @NonNull public final TextView tvPhone;

  @NonNull public final TextView tvTip;

  @NonNull public final TextView tvVerifyCode;

  @NonNull public final TextView verifycodeCountdownView1;

  @NonNull public final TextView verifycodeCountdownView2;

  /**
   * verifycodeEidttext is the only EditText among these fields; the numbered verifycodeView fields
   * are plain TextViews.
   */
  @NonNull public final EditText verifycodeEidttext;

  @NonNull public final LinearLayout verifycodeView;

  @NonNull public final TextView verifycodeView1;

  @NonNull public final TextView verifycodeView2;

  @NonNull public final TextView verifycodeView3;

  @NonNull public final TextView verifycodeView4;

  @NonNull public final TextView verifycodeView5;

  @NonNull public final TextView verifycodeView6;

  /**
   * Typed as a widget from the middlemodule package rather than a platform view, so its methods
   * come from that class.
   */
  @NonNull public final MessageCountDownView verifycodeViewCountdown;

  /**
   * Protected so a subclass setter can assign it; getItem returns whatever was stored, possibly
   * null.
   */
  @Bindable protected PhoneVerifyViewModel mItem;

  /**
   * Arguments are assigned by position, so passing two same-typed TextViews in swapped order
   * compiles but leaves each field pointing at the wrong view.
   */
  protected ActivityPhoneVerifyBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RelativeLayout bindBandcardStep4Code,
      TextView bindBandcardStep4CodeErrorTips, LinearLayout bindBandcardStep4CountdownView,
      ConstraintLayout mainRoot, TextView tvPhone, TextView tvTip, TextView tvVerifyCode,
      TextView verifycodeCountdownView1, TextView verifycodeCountdownView2,
      EditText verifycodeEidttext, LinearLayout verifycodeView, TextView verifycodeView1,
      TextView verifycodeView2, TextView verifycodeView3, TextView verifycodeView4,
      TextView verifycodeView5, TextView verifycodeView6,
      MessageCountDownView verifycodeViewCountdown) {
    super(bindingComponent, root, localFieldCount);
    this.bindBandcardStep4Code = bindBandcardStep4Code;
    this.bindBandcardStep4CodeErrorTips = bindBandcardStep4CodeErrorTips;
    this.bindBandcardStep4CountdownView = bindBandcardStep4CountdownView;
    this.mainRoot = mainRoot;
    this.tvPhone = tvPhone;
    this.tvTip = tvTip;
    this.tvVerifyCode = tvVerifyCode;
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
   * Abstract; the concrete binding decides how the model is stored and applied, and the parameter
   * accepts null.
   */
  public abstract void setItem(@Nullable PhoneVerifyViewModel Item);

  @Nullable
  public PhoneVerifyViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityPhoneVerifyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_phone_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, leaving attachment to the caller.
    return (ActivityPhoneVerifyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_phone_verify, null, false, component);
  }

  public static ActivityPhoneVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPhoneVerifyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivityPhoneVerifyBinding)bind(component, view, R.layout.activity_phone_verify);
  }
}
