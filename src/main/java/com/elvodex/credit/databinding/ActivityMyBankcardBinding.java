/*
 * Abstract binding for activity_my_bankcard that exposes eight views with ids as public final
 * fields and two bindable variables, an adapter and a click delegate. Callers obtain an instance
 * through inflate or bind, and ActivityMyBankcardBindingImpl supplies the concrete type. That
 * subclass implements setAdapter and setClickDelegate: each stores the value in the protected
 * field here and schedules a rebind, and the getters read the stored field back.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvodex.credit.R;

import pp.elvodex.credit.bankcard.model.MyBankCardAdapter;
import pp.elvodex.credit.bankcard.view.activity.MyBankCardActivity;

public abstract class ActivityMyBankcardBinding extends ViewDataBinding {

  @NonNull public final TextView myBankcardAdd1;

  @NonNull public final TextView myBankcardAdd2;

  /**
   * These two ConstraintLayout Group widgets toggle visibility for sets of views together; the
   * binding code itself never changes them.
   */
  @NonNull public final Group myBankcardHasCards;

  @NonNull public final Group myBankcardNoCards;

  @NonNull public final ImageView myBankcardRoundIcon;

  @NonNull public final TextView myBankcardTip1;

  @NonNull public final RecyclerView recyclerContainer;

  /**
   * Root view of the layout; the implementation passes bindings[0] into this field.
   */
  @NonNull public final SmartRefreshLayout refreshLayout;

  /**
   * Protected so the subclass setter can assign it; it is read by executeBindings and by
   * getAdapter.
   */
  @Bindable protected MyBankCardAdapter mAdapter;

  /**
   * Read when a click happens rather than bound to a view, so a replacement takes effect on the
   * next click.
   */
  @Bindable protected MyBankCardActivity.ClickDelegate mClickDelegate;

  /**
   * Receives views that the subclass has already looked up and stores them without null checks.
   */
  protected ActivityMyBankcardBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView myBankcardAdd1, TextView myBankcardAdd2, Group myBankcardHasCards,
      Group myBankcardNoCards, ImageView myBankcardRoundIcon, TextView myBankcardTip1,
      RecyclerView recyclerContainer, SmartRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.myBankcardAdd1 = myBankcardAdd1;
    this.myBankcardAdd2 = myBankcardAdd2;
    this.myBankcardHasCards = myBankcardHasCards;
    this.myBankcardNoCards = myBankcardNoCards;
    this.myBankcardRoundIcon = myBankcardRoundIcon;
    this.myBankcardTip1 = myBankcardTip1;
    this.recyclerContainer = recyclerContainer;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The implementation stores the adapter and marks it dirty, so the RecyclerView receives it on
   * the next rebind.
   */
  public abstract void setAdapter(@Nullable MyBankCardAdapter adapter);

  @Nullable
  public MyBankCardAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClickDelegate(@Nullable MyBankCardActivity.ClickDelegate clickDelegate);

  @Nullable
  public MyBankCardActivity.ClickDelegate getClickDelegate() {
    return mClickDelegate;
  }

  @NonNull
  public static ActivityMyBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityMyBankcardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_bankcard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached from any parent, leaving attachment to the caller.
    return (ActivityMyBankcardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_bankcard, null, false, component);
  }

  public static ActivityMyBankcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyBankcardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds over a view that was inflated elsewhere from this layout.
    return (ActivityMyBankcardBinding)bind(component, view, R.layout.activity_my_bankcard);
  }
}
