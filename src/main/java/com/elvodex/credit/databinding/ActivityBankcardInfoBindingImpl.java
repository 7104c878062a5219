/*
 * Concrete binding for the bank-card detail layout. Views are collected into a sixteen-slot array
 * and passed to ActivityBankcardInfoBinding, and one click callback is made for the text view in
 * slot 1. mDirtyFlags, guarded by synchronizing on this, records work: invalidateAll sets 0x2,
 * setClickDelegate sets 0x1, and executeBindings acts only on 0x2 by attaching that listener. A
 * click reaches _internalCallbackOnClick, which forwards it to onUnbindClick on whatever delegate
 * is set at that moment.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;
import com.elvodex.credit.generated.callback.OnClickListener;

public class ActivityBankcardInfoBindingImpl extends ActivityBankcardInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id lookups fill slots 2 to 15; slot 0 (the root) and slot 1 (the clickable text view) come
     * from binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bankcard_info_icon1, 2);
        sViewsWithIds.put(R.id.bankcard_info_icon2, 3);
        sViewsWithIds.put(R.id.bankcard_info_name, 4);
        sViewsWithIds.put(R.id.bankcard_info_num, 5);
        sViewsWithIds.put(R.id.bankcard_info_limit_per_times, 6);
        sViewsWithIds.put(R.id.bankcard_info_limit_per_times_tips, 7);
        sViewsWithIds.put(R.id.bankcard_info_limit_per_value, 8);
        sViewsWithIds.put(R.id.bankcard_info_line1, 9);
        sViewsWithIds.put(R.id.bankcard_info_limit_per_day, 10);
        sViewsWithIds.put(R.id.bankcard_info_limit_per_day_tips, 11);
        sViewsWithIds.put(R.id.bankcard_info_limit_per_day_value, 12);
        sViewsWithIds.put(R.id.bankcard_info_phone, 13);
        sViewsWithIds.put(R.id.bankcard_info_phone_tips, 14);
        sViewsWithIds.put(R.id.bankcard_info_phone_num, 15);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback56;

    public ActivityBankcardInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBankcardInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as bankcardInfoView, and slot 1 is not passed at all because
        // the base class has no field for it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.bankcardInfoView.setTag(null);
        // Kept here only so that executeBindings can attach mCallback56 to it.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new OnClickListener(this, 1);
        // Schedules the first pass, whose 0x2 flag makes executeBindings attach the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags and drops any pending 0x1, which needs no separate work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; other ids return false without changing anything.
        if (4 == variableId) {
            setClickDelegate((pp.elvodex.credit.bankcard.view.activity.BankCardInfoActivity.ClickDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickDelegate(@Nullable pp.elvodex.credit.bankcard.view.activity.BankCardInfoActivity.ClickDelegate ClickDelegate) {
        this.mClickDelegate = ClickDelegate;
        synchronized(this) {
            // Bit 0x1 triggers no work in executeBindings; the new delegate is picked up when the
            // next click reads mClickDelegate.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a change made during
            // binding schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.bankcard.view.activity.BankCardInfoActivity.ClickDelegate clickDelegate = mClickDelegate;
        // For example, a snapshot of 0x3 runs this block and a snapshot of 0x1 skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback56);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this binding has only one callback, with id 1.
        pp.elvodex.credit.bankcard.view.activity.BankCardInfoActivity.ClickDelegate clickDelegate = mClickDelegate;
        // clickDelegate != null
        boolean clickDelegateJavaLangObjectNull = false;



        // With no delegate set the click is ignored; otherwise the clicked view is passed on.
        clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
        if (clickDelegateJavaLangObjectNull) {



            clickDelegate.onUnbindClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickDelegate
        flag 1 (0x2L): null
    flag mapping end*/
}
