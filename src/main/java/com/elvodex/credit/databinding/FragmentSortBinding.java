/*
 * Declares the typed holder for the sort screen layout. Its public final fields keep the title
 * bar, the radio group, two radio buttons and five image views, and the protected bindable mItem
 * keeps the screen's SortViewModel. The inflate overloads build the layout through
 * DataBindingUtil, and bind wraps a view already inflated from it; the subclass supplies setItem.
 * Callers get an instance from inflate or bind and call setItem before the category rows respond
 * to clicks.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;
import com.elvodex.middlemodule.widget.TitleBar;

import pp.elvodex.credit.index.viewmodel.SortViewModel;

public abstract class FragmentSortBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sortIvDown;

  @NonNull
  public final ImageView sortIvFour;

  @NonNull
  public final ImageView sortIvHaird;

  @NonNull
  public final ImageView sortIvMakeups;

  @NonNull
  public final ImageView sortIvOral;

  @NonNull
  public final RadioButton sortRbHome;

  @NonNull
  public final RadioButton sortRbPersonal;

  @NonNull
  public final RadioGroup sortRg;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The implementation's handlers read this at click time; while it is null, clicks have no
   * effect.
   */
  @Bindable
  protected SortViewModel mItem;

  /**
   * Fields are assigned once here from views already located by the subclass constructor.
   */
  protected FragmentSortBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView sortIvDown, ImageView sortIvFour, ImageView sortIvHaird, ImageView sortIvMakeups,
      ImageView sortIvOral, RadioButton sortRbHome, RadioButton sortRbPersonal, RadioGroup sortRg,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortIvDown = sortIvDown;
    this.sortIvFour = sortIvFour;
    this.sortIvHaird = sortIvHaird;
    this.sortIvMakeups = sortIvMakeups;
    this.sortIvOral = sortIvOral;
    this.sortRbHome = sortRbHome;
    this.sortRbPersonal = sortRbPersonal;
    this.sortRg = sortRg;
    this.titleBar = titleBar;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable SortViewModel item);

  @Nullable
  public SortViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated root becomes a child of root; with false, root only
    // supplies layout params.
    return (FragmentSortBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_sort, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root has no container layout params until the caller
    // adds it.
    return (FragmentSortBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_sort, null, false, bindingComponent);
  }

  public static FragmentSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSortBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Resolves the binding for an already inflated view as a fragment_sort layout through
    // ViewDataBinding's static bind.
    return (FragmentSortBinding)bind(bindingComponent, view, R.layout.fragment_sort);
  }
}
