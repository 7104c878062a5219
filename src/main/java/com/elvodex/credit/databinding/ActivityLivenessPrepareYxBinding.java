/*
 * Declares the typed view fields and bindable variables for the liveness_prepare_yx layout, with
 * static helpers that inflate or bind it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, which returns the concrete
 * binding cast to this type. The subclass implements the two setters and decides what setting a
 * variable triggers.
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

import pp.elvodex.credit.liveness.view.LivenessPrepareYxActivity;
import pp.elvodex.credit.liveness.viewmodel.LivenessViewModel;

public abstract class ActivityLivenessPrepareYxBinding extends ViewDataBinding {
  /**
   * The view model; only the subclass writes it, through setItem.
   */
  @Bindable
  protected LivenessViewModel mItem;

  /**
   * The receiver of taps; the subclass reads it on each click.
   */
  @Bindable
  protected LivenessPrepareYxActivity.ClickDelegate mClickDelegate;

  /**
   * The view fields are final and assigned once in the constructor.
   */
  @NonNull
  public final RelativeLayout aaaa;

  @NonNull
  public final Button btnStartLivness;

  @NonNull
  public final ImageView livingImageButton;

  @NonNull
  public final RelativeLayout middle;

  /**
   * Only subclasses call this, with views already located in the inflated layout.
   */
  protected ActivityLivenessPrepareYxBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout aaaa, Button btnStartLivness, ImageView livingImageButton,
      RelativeLayout middle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aaaa = aaaa;
    this.btnStartLivness = btnStartLivness;
    this.livingImageButton = livingImageButton;
    this.middle = middle;
  }

  /**
   * Abstract, so the subclass chooses whether setting the item marks the binding dirty.
   */
  public abstract void setItem(@Nullable LivenessViewModel item);

  @Nullable
  public LivenessViewModel getItem() {
    return mItem;
  }

  public abstract void setClickDelegate(
      @Nullable LivenessPrepareYxActivity.ClickDelegate clickDelegate);

  @Nullable
  public LivenessPrepareYxActivity.ClickDelegate getClickDelegate() {
    return mClickDelegate;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivityLivenessPrepareYxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLivenessPrepareYxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLivenessPrepareYxBinding)DataBindingUtil.inflate(inflater, R.layout.activity_liveness_prepare_yx, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLivenessPrepareYxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent's layout parameters apply.
   */
  @NonNull
  public static ActivityLivenessPrepareYxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLivenessPrepareYxBinding)DataBindingUtil.inflate(inflater, R.layout.activity_liveness_prepare_yx, null, false, bindingComponent);
  }

  public static ActivityLivenessPrepareYxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view inflated from activity_liveness_prepare_yx. The cast assumes the view came from
   * that layout.
   */
  public static ActivityLivenessPrepareYxBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLivenessPrepareYxBinding)bind(bindingComponent, view, R.layout.activity_liveness_prepare_yx);
  }
}
