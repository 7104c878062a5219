/*
 * Declares the typed view fields and bindable variables for the liveness preparation layout, with
 * static helpers that inflate or bind that layout. Each inflate or bind overload without a
 * component fills in DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one. That overload returns the concrete binding cast to this type. Writing the variables is left
 * to the subclass through the abstract setters.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.liveness.view.LivenessPrepareActivity;
import pp.elvodex.credit.liveness.viewmodel.LivenessViewModel;

public abstract class ActivityLivenessPrepareBinding extends ViewDataBinding {
  /**
   * The view model; only the subclass writes it, through setItem.
   */
  @Bindable
  protected LivenessViewModel mItem;

  /**
   * The receiver of taps; the subclass reads it each time a click arrives.
   */
  @Bindable
  protected LivenessPrepareActivity.ClickDelegate mClickDelegate;

  /**
   * The view fields are final and assigned once in the constructor, so they refer to the same
   * views for the binding's whole life.
   */
  @NonNull
  public final Button btnStartLivness;

  @NonNull
  public final View livenessLine1;

  @NonNull
  public final View livenessLine2;

  @NonNull
  public final ImageView livingImageButton;

  @NonNull
  public final RelativeLayout llTip;

  /**
   * Only subclasses call this, passing views already found in the inflated layout.
   */
  protected ActivityLivenessPrepareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnStartLivness, View livenessLine1, View livenessLine2,
      ImageView livingImageButton, RelativeLayout llTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartLivness = btnStartLivness;
    this.livenessLine1 = livenessLine1;
    this.livenessLine2 = livenessLine2;
    this.livingImageButton = livingImageButton;
    this.llTip = llTip;
  }

  /**
   * Abstract, so each subclass decides whether setting the item marks the binding dirty and
   * notifies listeners.
   */
  public abstract void setItem(@Nullable LivenessViewModel item);

  @Nullable
  public LivenessViewModel getItem() {
    return mItem;
  }

  public abstract void setClickDelegate(
      @Nullable LivenessPrepareActivity.ClickDelegate clickDelegate);

  @Nullable
  public LivenessPrepareActivity.ClickDelegate getClickDelegate() {
    return mClickDelegate;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivityLivenessPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLivenessPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLivenessPrepareBinding)DataBindingUtil.inflate(inflater, R.layout.activity_liveness_prepare, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLivenessPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent's layout parameters are applied.
   */
  @NonNull
  public static ActivityLivenessPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLivenessPrepareBinding)DataBindingUtil.inflate(inflater, R.layout.activity_liveness_prepare, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view inflated from activity_liveness_prepare. The cast assumes the view came
   * from that layout.
   */
  public static ActivityLivenessPrepareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLivenessPrepareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLivenessPrepareBinding)bind(bindingComponent, view, R.layout.activity_liveness_prepare);
  }
}
