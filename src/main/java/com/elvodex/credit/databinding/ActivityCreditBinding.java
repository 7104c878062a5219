/*
 * Declares the view fields, the bindable CreditViewModel and the static factories for the
 * activity_credit layout. Every inflate overload ends in DataBindingUtil.inflate with that layout.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(), and the ones
 * without a parent inflate with a null parent and attachToRoot false. The bind overloads wrap an
 * already inflated view. Subclasses supply the view arguments from the layout and implement
 * setItem, which must store into mItem for getItem to return it.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pp.elvodex.credit.credit.viewmodel.CreditViewModel;

public abstract class ActivityCreditBinding extends ViewDataBinding {
  /**
   * One of three click targets; ActivityCreditBindingImpl routes its clicks to
   * item.submitBasicInfo.
   */
  @NonNull
  public final Button btnBaseInfo;

  @NonNull
  public final LinearLayout btnBaseSuccess;

  /**
   * ActivityCreditBindingImpl routes clicks on this button to item.submitFaceVerification.
   */
  @NonNull
  public final Button btnLiveness;

  @NonNull
  public final LinearLayout btnLivenessSuccess;

  /**
   * Held only as a reference; ActivityCreditBindingImpl attaches no listener to it.
   */
  @NonNull
  public final Button btnNext;

  /**
   * ActivityCreditBindingImpl routes clicks on this button to item.submitIdCardAuth.
   */
  @NonNull
  public final Button btnOcr;

  @NonNull
  public final LinearLayout btnOcrSuccess;

  @NonNull
  public final ImageView dotBaseInfo;

  @NonNull
  public final ImageView dotLiveness;

  @NonNull
  public final ImageView dotOcr;

  @NonNull
  public final ImageView lineLiveness;

  @NonNull
  public final ImageView lineOcr;

  @NonNull
  public final RelativeLayout llTip;

  @NonNull
  public final ConstraintLayout mainRoot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCreditBaseInfo;

  @NonNull
  public final TextView tvCreditBaseInfoTip;

  /**
   * Typed as LinearLayout; the subclass casts slot 10 to the same type, so the layout element and
   * both declarations must change together.
   */
  @NonNull
  public final LinearLayout tvCreditLimit;

  @NonNull
  public final TextView tvCreditLimit1;

  @NonNull
  public final TextView tvCreditLimit2;

  @NonNull
  public final TextView tvCreditLiveness;

  @NonNull
  public final TextView tvCreditLivenessTip;

  @NonNull
  public final TextView tvCreditOcr;

  @NonNull
  public final TextView tvCreditOcrTip;

  @NonNull
  public final LinearLayout tvCreditTitle;

  @NonNull
  public final TextView tvCreditTitle1;

  @NonNull
  public final TextView tvCreditTitle2;

  @NonNull
  public final TextView tvCreditTitle3;

  @NonNull
  public final View vLineBelowBaseInfo;

  @NonNull
  public final View vLineBelowLiveness;

  @NonNull
  public final View vLineBelowOcr;

  @Bindable
  protected CreditViewModel mItem;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks, and
   * ActivityCreditBindingImpl passes 0. The view parameters are positional, so their order must
   * match the casts in the subclass constructor.
   */
  protected ActivityCreditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnBaseInfo, LinearLayout btnBaseSuccess, Button btnLiveness,
      LinearLayout btnLivenessSuccess, Button btnNext, Button btnOcr, LinearLayout btnOcrSuccess,
      ImageView dotBaseInfo, ImageView dotLiveness, ImageView dotOcr, ImageView lineLiveness,
      ImageView lineOcr, RelativeLayout llTip, ConstraintLayout mainRoot,
      SmartRefreshLayout refreshLayout, TextView tvCreditBaseInfo, TextView tvCreditBaseInfoTip,
      LinearLayout tvCreditLimit, TextView tvCreditLimit1, TextView tvCreditLimit2,
      TextView tvCreditLiveness, TextView tvCreditLivenessTip, TextView tvCreditOcr,
      TextView tvCreditOcrTip, LinearLayout tvCreditTitle, TextView tvCreditTitle1,
      TextView tvCreditTitle2, TextView tvCreditTitle3, View vLineBelowBaseInfo,
      View vLineBelowLiveness, View vLineBelowOcr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBaseInfo = btnBaseInfo;
    this.btnBaseSuccess = btnBaseSuccess;
    this.btnLiveness = btnLiveness;
    this.btnLivenessSuccess = btnLivenessSuccess;
    this.btnNext = btnNext;
    this.btnOcr = btnOcr;
    this.btnOcrSuccess = btnOcrSuccess;
    this.dotBaseInfo = dotBaseInfo;
    this.dotLiveness = dotLiveness;
    this.dotOcr = dotOcr;
    this.lineLiveness = lineLiveness;
    this.lineOcr = lineOcr;
    this.llTip = llTip;
    this.mainRoot = mainRoot;
    this.refreshLayout = refreshLayout;
    this.tvCreditBaseInfo = tvCreditBaseInfo;
    this.tvCreditBaseInfoTip = tvCreditBaseInfoTip;
    this.tvCreditLimit = tvCreditLimit;
    this.tvCreditLimit1 = tvCreditLimit1;
    this.tvCreditLimit2 = tvCreditLimit2;
    this.tvCreditLiveness = tvCreditLiveness;
    this.tvCreditLivenessTip = tvCreditLivenessTip;
    this.tvCreditOcr = tvCreditOcr;
    this.tvCreditOcrTip = tvCreditOcrTip;
    this.tvCreditTitle = tvCreditTitle;
    this.tvCreditTitle1 = tvCreditTitle1;
    this.tvCreditTitle2 = tvCreditTitle2;
    this.tvCreditTitle3 = tvCreditTitle3;
    this.vLineBelowBaseInfo = vLineBelowBaseInfo;
    this.vLineBelowLiveness = vLineBelowLiveness;
    this.vLineBelowOcr = vLineBelowOcr;
  }

  /**
   * Implementations store the value, mark the binding dirty and request a rebind.
   */
  public abstract void setItem(@Nullable CreditViewModel Item);

  @Nullable
  public CreditViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the application-wide default one is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root.
    return (ActivityCreditBinding)DataBindingUtil.inflate(inflater, com.elvodex.credit.R.layout.activity_credit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // view tree itself.
    return (ActivityCreditBinding)DataBindingUtil.inflate(inflater, com.elvodex.credit.R.layout.activity_credit, null, false, component);
  }

  public static ActivityCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCreditBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Passes the activity_credit layout id so that the binding for that layout is built over the
    // existing view.
    return (ActivityCreditBinding)bind(component, view, com.elvodex.credit.R.layout.activity_credit);
  }
}
