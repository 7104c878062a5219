/*
 * Defines the typed view holder for the yx variant of the ID card scan preparation layout. Like
 * the binding for the other layout, it has photo, album and start views. It also exposes top,
 * middle and scrollView as fields. The click delegate type comes from IdCardScanPrepareYxActivity
 * instead, so delegates are not interchangeable between the two screens. The setters for the view
 * model and the delegate are abstract. Every inflate or bind overload ends at
 * activity_idcard_scan_prepare_yx, and the overloads without a component use the default
 * DataBindingComponent.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.ocr.view.IdCardScanPrepareYxActivity;
import pp.elvodex.credit.ocr.viewmodel.OcrViewModel;

/**
 * Views are public final fields fixed at construction. Only mItem and mClickDelegate change
 * afterwards, through the abstract setters.
 */
public abstract class ActivityIdcardScanPrepareYxBinding extends ViewDataBinding {
  @NonNull
  public final TextView backPhotoAlbum;

  @NonNull
  public final FrameLayout flIdcardEmblem;

  @NonNull
  public final FrameLayout flIdcardFigure;

  @NonNull
  public final TextView frontPhotoAlbum;

  @NonNull
  public final ImageView idcardPrepaerIv1;

  @NonNull
  public final ImageView idcardPrepaerIv2;

  @NonNull
  public final TextView idcardPrepaerTv2;

  @NonNull
  public final TextView idcardPrepaerTv4;

  @NonNull
  public final RelativeLayout idcardTakePhotoBack;

  @NonNull
  public final RelativeLayout idcardTakePhotoFront;

  @NonNull
  public final ImageView imCameraEmblem;

  @NonNull
  public final ImageView imCameraFigure;

  @NonNull
  public final ImageView imWatermarkEmblem;

  @NonNull
  public final ImageView imWatermarkFigure;

  @NonNull
  public final RelativeLayout middle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button startOcr;

  @NonNull
  public final LinearLayout top;

  /**
   * Holds the view model for this screen. Assign it through setItem so the subclass can schedule a
   * rebind.
   */
  @Bindable
  protected OcrViewModel mItem;

  /**
   * The nested ClickDelegate of IdCardScanPrepareYxActivity, not the one from
   * IdCardScanPrepareActivity. The type must match whatever the layout's variable declares.
   */
  @Bindable
  protected IdCardScanPrepareYxActivity.ClickDelegate mClickDelegate;

  /**
   * Views arrive in field order, and top comes last, after startOcr. A subclass must pass them in
   * that order. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityIdcardScanPrepareYxBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView backPhotoAlbum, FrameLayout flIdcardEmblem,
      FrameLayout flIdcardFigure, TextView frontPhotoAlbum, ImageView idcardPrepaerIv1,
      ImageView idcardPrepaerIv2, TextView idcardPrepaerTv2, TextView idcardPrepaerTv4,
      RelativeLayout idcardTakePhotoBack, RelativeLayout idcardTakePhotoFront,
      ImageView imCameraEmblem, ImageView imCameraFigure, ImageView imWatermarkEmblem,
      ImageView imWatermarkFigure, RelativeLayout middle, ScrollView scrollView, Button startOcr,
      LinearLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backPhotoAlbum = backPhotoAlbum;
    this.flIdcardEmblem = flIdcardEmblem;
    this.flIdcardFigure = flIdcardFigure;
    this.frontPhotoAlbum = frontPhotoAlbum;
    this.idcardPrepaerIv1 = idcardPrepaerIv1;
    this.idcardPrepaerIv2 = idcardPrepaerIv2;
    this.idcardPrepaerTv2 = idcardPrepaerTv2;
    this.idcardPrepaerTv4 = idcardPrepaerTv4;
    this.idcardTakePhotoBack = idcardTakePhotoBack;
    this.idcardTakePhotoFront = idcardTakePhotoFront;
    this.imCameraEmblem = imCameraEmblem;
    this.imCameraFigure = imCameraFigure;
    this.imWatermarkEmblem = imWatermarkEmblem;
    this.imWatermarkFigure = imWatermarkFigure;
    this.middle = middle;
    this.scrollView = scrollView;
    this.startOcr = startOcr;
    this.top = top;
  }

  /**
   * Null is accepted by the signature. The subclass decides how a null model affects the views.
   */
  public abstract void setItem(@Nullable OcrViewModel item);

  @Nullable
  public OcrViewModel getItem() {
    return mItem;
  }

  /**
   * The setter is abstract, so how storing the delegate triggers a rebind depends on the subclass.
   */
  public abstract void setClickDelegate(
      @Nullable IdCardScanPrepareYxActivity.ClickDelegate clickDelegate);

  @Nullable
  public IdCardScanPrepareYxActivity.ClickDelegate getClickDelegate() {
    return mClickDelegate;
  }

  @NonNull
  public static ActivityIdcardScanPrepareYxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIdcardScanPrepareYxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only while activity_idcard_scan_prepare_yx produces this binding type. Any
    // other layout id would throw ClassCastException.
    return (ActivityIdcardScanPrepareYxBinding)DataBindingUtil.inflate(inflater, R.layout.activity_idcard_scan_prepare_yx, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdcardScanPrepareYxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIdcardScanPrepareYxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The view is inflated with no parent and is not attached. Its root layout_ attributes wait
    // until the caller adds it to a parent.
    return (ActivityIdcardScanPrepareYxBinding)DataBindingUtil.inflate(inflater, R.layout.activity_idcard_scan_prepare_yx, null, false, component);
  }

  public static ActivityIdcardScanPrepareYxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityIdcardScanPrepareYxBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of activity_idcard_scan_prepare_yx. The layout id is what selects
    // this binding type.
    return (ActivityIdcardScanPrepareYxBinding)bind(component, view, R.layout.activity_idcard_scan_prepare_yx);
  }
}
