/*
 * Defines the typed view holder for the ID card scan preparation layout. Each view the layout
 * names is exposed as a final field, and the holder keeps two bindable variables: a view model and
 * a click delegate from IdCardScanPrepareActivity. The setters for those variables are abstract,
 * so a concrete subclass decides how a change is stored and rebound. Callers get an instance in
 * one of two ways: inflate the layout through DataBindingUtil, or bind a view that was already
 * inflated. Every overload that takes no component passes the default DataBindingComponent, so all
 * paths end at the same layout resource.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.ocr.view.IdCardScanPrepareActivity;
import pp.elvodex.credit.ocr.viewmodel.OcrViewModel;

/**
 * Views are public final fields and are fixed at construction, so callers reach them directly
 * instead of calling findViewById. Only the two bindable variables can change after that.
 */
public abstract class ActivityIdcardScanPrepareBinding extends ViewDataBinding {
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
  public final ImageView image;

  @NonNull
  public final RelativeLayout llTip;

  @NonNull
  public final TextView ocrShowMessageFirstLine;

  @NonNull
  public final TextView ocrShowMessageSecondLine;

  @NonNull
  public final RelativeLayout rlOneStep;

  @NonNull
  public final RelativeLayout rlShowCredit;

  @NonNull
  public final Button startOcr;

  /**
   * Click handling reads this model when the user clicks. Assign it through setItem so the
   * subclass can mark it dirty and request a rebind.
   */
  @Bindable
  protected OcrViewModel mItem;

  /**
   * This is the target for the photo and album clicks. It may stay null, and in that case those
   * clicks do nothing.
   */
  @Bindable
  protected IdCardScanPrepareActivity.ClickDelegate mClickDelegate;

  /**
   * The subclass looks the views up from the inflated root and passes them in the order of the
   * field list. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityIdcardScanPrepareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView backPhotoAlbum, FrameLayout flIdcardEmblem,
      FrameLayout flIdcardFigure, TextView frontPhotoAlbum, ImageView idcardPrepaerIv1,
      ImageView idcardPrepaerIv2, TextView idcardPrepaerTv2, TextView idcardPrepaerTv4,
      RelativeLayout idcardTakePhotoBack, RelativeLayout idcardTakePhotoFront,
      ImageView imCameraEmblem, ImageView imCameraFigure, ImageView imWatermarkEmblem,
      ImageView imWatermarkFigure, ImageView image, RelativeLayout llTip,
      TextView ocrShowMessageFirstLine, TextView ocrShowMessageSecondLine, RelativeLayout rlOneStep,
      RelativeLayout rlShowCredit, Button startOcr) {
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
    this.image = image;
    this.llTip = llTip;
    this.ocrShowMessageFirstLine = ocrShowMessageFirstLine;
    this.ocrShowMessageSecondLine = ocrShowMessageSecondLine;
    this.rlOneStep = rlOneStep;
    this.rlShowCredit = rlShowCredit;
    this.startOcr = startOcr;
  }

  /**
   * Null is accepted here. The subclass shown stores the value, sets a dirty bit and requests a
   * rebind.
   */
  public abstract void setItem(@Nullable OcrViewModel item);

  @Nullable
  public OcrViewModel getItem() {
    return mItem;
  }

  public abstract void setClickDelegate(@Nullable IdCardScanPrepareActivity.ClickDelegate clickDelegate);

  @Nullable
  public IdCardScanPrepareActivity.ClickDelegate getClickDelegate() {
    return mClickDelegate;
  }

  /**
   * This overload delegates with the default component. attachToRoot works as it does in
   * LayoutInflater: when it is true the new view is added to root.
   */
  @NonNull
  public static ActivityIdcardScanPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIdcardScanPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast depends on activity_idcard_scan_prepare producing this binding type. If the call
    // pointed at another layout resource, it would throw ClassCastException at runtime.
    return (ActivityIdcardScanPrepareBinding)DataBindingUtil.inflate(inflater, R.layout.activity_idcard_scan_prepare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdcardScanPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIdcardScanPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not applied
    // until the caller adds the view to a parent.
    return (ActivityIdcardScanPrepareBinding)DataBindingUtil.inflate(inflater, R.layout.activity_idcard_scan_prepare, null, false, component);
  }

  /**
   * Use this for a view tree that was already inflated from this layout. The default component is
   * supplied.
   */
  public static ActivityIdcardScanPrepareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityIdcardScanPrepareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of activity_idcard_scan_prepare. The layout id passed here is what
    // selects this binding type.
    return (ActivityIdcardScanPrepareBinding)bind(component, view, R.layout.activity_idcard_scan_prepare);
  }
}
