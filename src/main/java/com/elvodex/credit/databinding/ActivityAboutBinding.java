/*
 * Base binding for the about-screen layout. It exposes each view of R.layout.activity_about as a
 * final field and holds the AboutActivity.ClickDelegate that the click handlers call. Callers get
 * an instance from the static inflate or bind factories, which go through DataBindingUtil and
 * return a generated subclass such as ActivityAboutBindingImpl. That subclass finds the views,
 * passes them to the constructor and implements setClickDelegate. Clicks made while the delegate
 * is still null are dropped by that subclass.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.setting.view.AboutActivity;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView aboutLogo;
    @NonNull
    public final TextView aboutVersion;
    @NonNull
    public final TextView contractsInfo;
    @NonNull
    public final TextView contractsTips;
    @NonNull
    public final LinearLayout contractsView;
    @NonNull
    public final View usercenterAboutLine1;
    @NonNull
    public final View usercenterAboutLine2;
    @NonNull
    public final View usercenterAboutLine3;
    @NonNull
    public final TextView usercenterAboutUpdateInfo;
    @NonNull
    public final TextView usercenterAboutUpdateTips;
    @NonNull
    public final LinearLayout usercenterAboutUpdateView;
    @NonNull
    public final TextView usercenterAboutWechatInfo;
    @NonNull
    public final TextView usercenterAboutWechatTips;
    @NonNull
    public final LinearLayout usercenterAboutWechatView;
    /**
     * The subclass reads this on every click, so it may stay null until setClickDelegate is
     * called.
     */
    @Bindable
    protected AboutActivity.ClickDelegate mClickDelegate;

    /**
     * Takes views the subclass has already found, so the parameter order must match the casts in
     * ActivityAboutBindingImpl; for example, contractsInfo comes from slot 13 and contractsTips
     * from slot 12.
     */
    protected ActivityAboutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView aboutLogo,
            TextView aboutVersion, TextView contractsInfo, TextView contractsTips, LinearLayout contractsView, View usercenterAboutLine1,
            View usercenterAboutLine2, View usercenterAboutLine3, TextView usercenterAboutUpdateInfo,
            TextView usercenterAboutUpdateTips, LinearLayout usercenterAboutUpdateView, TextView usercenterAboutWechatInfo,
            TextView usercenterAboutWechatTips, LinearLayout usercenterAboutWechatView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutLogo = aboutLogo;
        this.aboutVersion = aboutVersion;
        this.contractsInfo = contractsInfo;
        this.contractsTips = contractsTips;
        this.contractsView = contractsView;
        this.usercenterAboutLine1 = usercenterAboutLine1;
        this.usercenterAboutLine2 = usercenterAboutLine2;
        this.usercenterAboutLine3 = usercenterAboutLine3;
        this.usercenterAboutUpdateInfo = usercenterAboutUpdateInfo;
        this.usercenterAboutUpdateTips = usercenterAboutUpdateTips;
        this.usercenterAboutUpdateView = usercenterAboutUpdateView;
        this.usercenterAboutWechatInfo = usercenterAboutWechatInfo;
        this.usercenterAboutWechatTips = usercenterAboutWechatTips;
        this.usercenterAboutWechatView = usercenterAboutWechatView;
    }
    /**
     * The subclass implements this; it also marks the change and asks for a rebind.
     */
    public abstract void setClickDelegate(@Nullable AboutActivity.ClickDelegate clickDelegate);
    @Nullable
    public AboutActivity.ClickDelegate getClickDelegate() {
        return mClickDelegate;
    }

    /**
     * Inflates with no parent and the default component, by way of the two-argument overload.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates detached, with a null root and attachToRoot false, so the caller must add the
    // returned root view itself.
    return (ActivityAboutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about, null, false, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The other overloads delegate here; root supplies layout params and, when attachToRoot is true,
   * also receives the inflated view.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityAboutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Wraps a view of activity_about that is already inflated, instead of inflating a new one.
   */
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
