/*
 * Binds the cash progress screen. A static table assigns view ids and two included layouts to
 * slots in an 18-entry bindings array. The constructor hands those views to the base class and
 * wires one click listener, and a bitmask of dirty flags decides what executeBindings refreshes.
 * The click listener on cashConfirmNext forwards taps to the click delegate's viewBill, reading
 * the delegate at tap time. The two included bindings are kept in step: invalidation, pending
 * checks, the lifecycle owner and each binding pass are passed through to both of them.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.cash.view.activity.CashStatusActivity;

public class ActivityCashProgressBindingImpl extends ActivityCashProgressBinding implements com.elvodex.credit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the RelativeLayout) holds the reject layout, whose binding lands in slot 5. Slot
        // 2 (the ConstraintLayout content) holds the contact-server layout, whose binding lands in
        // slot 4. Eighteen slots cover indexes 0 through 17 as unpacked by the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"layout_getcash_reject"},
            new int[] {5},
            new int[] {R.layout.layout_getcash_reject});
        sIncludes.setIncludes(2, 
            new String[] {"layout_contact_server"},
            new int[] {4},
            new int[] {R.layout.layout_contact_server});
        // Views found by id get slots 6 to 17. Slots 0 to 3 are views found without an id entry,
        // which is why the constructor clears their tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cash_progress_layout, 6);
        sViewsWithIds.put(R.id.cash_progress_icon, 7);
        sViewsWithIds.put(R.id.cash_progress_state, 8);
        sViewsWithIds.put(R.id.cash_progress_state_tips, 9);
        sViewsWithIds.put(R.id.cash_progress_amount, 10);
        sViewsWithIds.put(R.id.cash_progress_amount_arrowright, 11);
        sViewsWithIds.put(R.id.cash_progress_amount_info, 12);
        sViewsWithIds.put(R.id.cash_progress_line1, 13);
        sViewsWithIds.put(R.id.cash_progress_bankcard_tips, 14);
        sViewsWithIds.put(R.id.cash_progress_bankcard_arrowright, 15);
        sViewsWithIds.put(R.id.cash_progress_bankcard_info, 16);
        sViewsWithIds.put(R.id.cash_progress_line2, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final com.elvodex.credit.databinding.LayoutContactServerBinding mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback12;

    public ActivityCashProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills the array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCashProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Local field 0 is the reject layout
        // binding, whose changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (com.elvodex.credit.databinding.LayoutGetcashRejectBinding) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Tags used to find views during mapping are cleared once the views are held in fields.
        this.cashConfirmNext.setTag(null);
        this.content.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The contact-server binding has no public field; setContainedBinding links it to this
        // binding as its parent.
        this.mboundView2 = (com.elvodex.credit.databinding.LayoutContactServerBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.elvodex.credit.generated.callback.OnClickListener(this, 1);
        // Starts with flag 0x4 set, so the first binding pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending flags are replaced by the full-refresh
                // flag. The included bindings are invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        mboundView2.invalidateAll();
        cashProgressReject.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock; after that, each included binding may
            // still report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (cashProgressReject.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the click delegate, is accepted. Any other id returns false, so the
        // caller knows the variable was not taken.
        if (4 == variableId) {
            setClickDelegate((CashStatusActivity.ClickDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickDelegate(@Nullable CashStatusActivity.ClickDelegate ClickDelegate) {
        // The click callback reads mClickDelegate when a tap happens, so a new delegate takes
        // effect on the next tap.
        this.mClickDelegate = ClickDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        cashProgressReject.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the reject layout binding, is observed. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCashProgressReject((com.elvodex.credit.databinding.LayoutGetcashRejectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCashProgressReject(com.elvodex.credit.databinding.LayoutGetcashRejectBinding CashProgressReject, int fieldId) {
        // Only field id 0 is handled. It sets flag 0x1 and returns true, which tells the base
        // binding that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that lands during this pass
        // therefore sets fresh flags and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CashStatusActivity.ClickDelegate clickDelegate = mClickDelegate;
        // The listener object never changes, so it is attached only on a full invalidation and
        // later passes leave it alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cashConfirmNext.setOnClickListener(mCallback12);
        }
        // Included bindings run their own pending work after this binding's views are set.
        executeBindingsOn(mboundView2);
        executeBindingsOn(cashProgressReject);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickDelegate
        CashStatusActivity.ClickDelegate clickDelegate = mClickDelegate;
        // clickDelegate != null
        boolean clickDelegateJavaLangObjectNull = false;



        // With a null delegate a tap does nothing rather than throw.
        clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
        if (clickDelegateJavaLangObjectNull) {



            clickDelegate.viewBill(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cashProgressReject
        flag 1 (0x2L): clickDelegate
        flag 2 (0x4L): null
    flag mapping end*/
}
