/*
 * Implements the bank-card binding. It maps the layout's views into an eight-slot array, wires
 * both add buttons to generated click listeners, and pushes the adapter into the RecyclerView.
 * Setters set bits in mDirtyFlags and request a rebind; executeBindings snapshots and clears those
 * bits, then updates only the views whose bits are set. Clicks arrive in _internalCallbackOnClick
 * with a source id and are forwarded to whichever ClickDelegate is stored at that moment.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.bankcard.model.MyBankCardAdapter;
import pp.elvodex.credit.bankcard.view.activity.MyBankCardActivity;

public class ActivityMyBankcardBindingImpl extends ActivityMyBankcardBinding implements com.elvodex.credit.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views with an id but no binding tag take slots 4 to 7. Slots 0 to 3 hold the tagged views,
    // which reach the constructor parameters by index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.my_bankcard_round_icon, 4);
    sViewsWithIds.put(R.id.my_bankcard_tip1, 5);
    sViewsWithIds.put(R.id.my_bankcard_no_cards, 6);
    sViewsWithIds.put(R.id.my_bankcard_has_cards, 7);
  }

  /**
   * Bits: 0x1 means the adapter changed, 0x2 the click delegate changed, and 0x4 a full rebind.
   * The constructor's invalidateAll replaces this initial value.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  private final android.view.View.OnClickListener mCallback30;

  @Nullable
  private final android.view.View.OnClickListener mCallback31;

  public ActivityMyBankcardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityMyBankcardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (androidx.constraintlayout.widget.Group) bindings[7], (androidx.constraintlayout.widget.Group) bindings[6], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[2], (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]);
    this.myBankcardAdd1.setTag(null);
    this.myBankcardAdd2.setTag(null);
    this.recyclerContainer.setTag(null);
    this.refreshLayout.setTag(null);

    setRootTag(root);
    // listeners
    mCallback30 = new com.elvodex.credit.generated.callback.OnClickListener(this, 1);
    mCallback31 = new com.elvodex.credit.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 2 and 4 are the generated variable ids for adapter and clickDelegate; any other id
    // leaves variableSet false.
    if (2 == variableId) {
      setAdapter((MyBankCardAdapter) variable);
    }
    else if (4 == variableId) {
      setClickDelegate((MyBankCardActivity.ClickDelegate) variable);
    }
    else {
      variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable MyBankCardAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding's property 2, then schedules executeBindings.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setClickDelegate(@Nullable MyBankCardActivity.ClickDelegate ClickDelegate) {
    this.mClickDelegate = ClickDelegate;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MyBankCardAdapter Adapter = mAdapter;
    MyBankCardActivity.ClickDelegate clickDelegate = mClickDelegate;
    // The listeners are attached only on a full rebind because they never change; the delegate is
    // looked up on each click instead.
    if ((dirtyFlags & 0x4L) != 0) {
        this.myBankcardAdd1.setOnClickListener(mCallback30);
        this.myBankcardAdd2.setOnClickListener(mCallback31);
      }
    // 0x5 covers the adapter bit and the full-rebind bit. After setAdapter alone the flags are
    // 0x1, and 0x1 & 0x5 = 1, so the adapter is set. After setClickDelegate alone they are 0x2,
    // and 0x2 & 0x5 = 0, so the RecyclerView is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
        this.recyclerContainer.setAdapter(Adapter);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        MyBankCardActivity.ClickDelegate clickDelegate = mClickDelegate;
        boolean clickDelegateJavaLangObjectNull = false;
        // With no delegate stored the click is dropped; both cases forward to the same onClick.
        clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
        if (clickDelegateJavaLangObjectNull) {
          clickDelegate.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        MyBankCardActivity.ClickDelegate clickDelegate = mClickDelegate;
        boolean clickDelegateJavaLangObjectNull = false;
        clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
        if (clickDelegateJavaLangObjectNull) {
          clickDelegate.onClick(callbackArg_0);
        }
        break;
      }
      default:
        break;
    }
  }
}
