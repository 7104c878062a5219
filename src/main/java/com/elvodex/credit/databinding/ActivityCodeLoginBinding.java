/*
 * Declares the binding type for the code-login layout. Six views from the inflated tree are kept
 * in final fields. Two bindable variables, a LoginViewModel named item and a click delegate, are
 * held for a subclass whose abstract setters perform the view updates. The inflate overloads reach
 * DataBindingUtil.inflate with activity_code_login, the bind overloads reach the base bind call,
 * and each shorter overload supplies DataBindingUtil's default component.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.login.model.LoginViewModel;
import pp.elvodex.credit.login.view.CodeLoginActivity;

public abstract class ActivityCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvTitleTip;

  /**
   * getItem returns whatever the last setItem stored. Nothing in this class observes the model, so
   * any refresh depends on the subclass setter.
   */
  @Bindable
  protected LoginViewModel mItem;

  @Bindable
  protected CodeLoginActivity.ClickDelegate mClickDelegate;

  /**
   * Each view is assigned once here and never replaced, which is why the fields can be final.
   */
  protected ActivityCodeLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbProtocol, EditText etPhone, RelativeLayout rlRoot,
      TextView tvContract, TextView tvNextStep, TextView tvTitleTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProtocol = cbProtocol;
    this.etPhone = etPhone;
    this.rlRoot = rlRoot;
    this.tvContract = tvContract;
    this.tvNextStep = tvNextStep;
    this.tvTitleTip = tvTitleTip;
  }

  /**
   * Abstract, so the implementing binding decides how a new item reaches the views.
   */
  public abstract void setItem(@Nullable LoginViewModel item);

  @Nullable
  public LoginViewModel getItem() {
    return mItem;
  }

  public abstract void setClickDelegate(@Nullable CodeLoginActivity.ClickDelegate clickDelegate);

  @Nullable
  public CodeLoginActivity.ClickDelegate getClickDelegate() {
    return mClickDelegate;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated layout is added to root. The cast assumes the layout's
    // binding is of this type.
    return (ActivityCodeLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_code_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied
    // and the caller must place the root view itself.
    return (ActivityCodeLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_code_login, null, false, component);
  }

  public static ActivityCodeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCodeLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view tree instead of inflating one. view must be the root of an
    // activity_code_login layout for the cast to hold.
    return (ActivityCodeLoginBinding)bind(component, view, R.layout.activity_code_login);
  }
}
