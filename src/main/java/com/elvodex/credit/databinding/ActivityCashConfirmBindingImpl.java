/*
 * Connects the cash confirmation layout to a click delegate and to four included layouts. The
 * constructor maps 21 view slots, hands them to the parent, wraps four views in click listeners
 * with source ids 1 to 4, and calls invalidateAll. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to all four included bindings, so the whole
 * tree rebinds together. A click arrives in _internalCallbackOnClick, which reads mClickDelegate
 * at that moment and calls the matching delegate method only when the delegate is not null.
 * mDirtyFlags records which inputs changed and is always touched inside synchronized(this).
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.BR;

public class ActivityCashConfirmBindingImpl extends ActivityCashConfirmBinding implements com.elvodex.credit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout. Its three includes land in slots 7, 8 and 9, which the
        // constructor casts to the repayment plan, contracts and verify code bindings. The view at
        // slot 1 contains the contact server include, placed at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[]{"layout_cashconfirm_repayment_plan", "layout_cashconfirm_contracts", "layout_cashconfirm_verifycode"},
            new int[]{7, 8, 9},
            new int[]{com.elvodex.credit.R.layout.layout_cashconfirm_repayment_plan, com.elvodex.credit.R.layout.layout_cashconfirm_contracts, com.elvodex.credit.R.layout.layout_cashconfirm_verifycode});
        sIncludes.setIncludes(1,
            new String[]{"layout_contact_server"},
            new int[]{6},
            new int[]{com.elvodex.credit.R.layout.layout_contact_server});
        // Views that are known only by id take slots 10 to 20, and the constructor reads them back
        // by those numbers. For example, cash_confirm_amount is put at 11, and bindings[11]
        // becomes cashConfirmAmount.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elvodex.credit.R.id.cash_confirm_tips1, 10);
        sViewsWithIds.put(com.elvodex.credit.R.id.cash_confirm_amount, 11);
        sViewsWithIds.put(com.elvodex.credit.R.id.cash_confirm_repayment_tips, 12);
        sViewsWithIds.put(com.elvodex.credit.R.id.cash_confirm_repayment_info, 13);
        sViewsWithIds.put(com.elvodex.credit.R.id.cash_confirm_repayment_arrowright, 14);
        sViewsWithIds.put(com.elvodex.credit.R.id.cash_confirm_line1, 15);
        sViewsWithIds.put(com.elvodex.credit.R.id.cash_confirm_bankcard, 16);
        sViewsWithIds.put(com.elvodex.credit.R.id.cash_confirm_bankcard_tips, 17);
        sViewsWithIds.put(com.elvodex.credit.R.id.cash_confirm_bankcard_info, 18);
        sViewsWithIds.put(com.elvodex.credit.R.id.cash_confirm_line2, 19);
        sViewsWithIds.put(com.elvodex.credit.R.id.cash_confirm_contract, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding for the contact server include from slot 6. The parent class exposes no field for
     * it, so this class keeps it and forwards invalidate, pending-check, lifecycle and rebind
     * calls to it.
     */
    @Nullable
    private final com.elvodex.credit.databinding.LayoutContactServerBinding mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public ActivityCashConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCashConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three onFieldChange cases, 0 to 2, one for each nested binding this
        // class observes.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.elvodex.credit.databinding.LayoutCashconfirmContractsBinding) bindings[8]
            , (com.elvodex.credit.databinding.LayoutCashconfirmRepaymentPlanBinding) bindings[7]
            , (com.elvodex.credit.databinding.LayoutCashconfirmVerifycodeBinding) bindings[9]
            );
        this.cashConfirmInsuranceCheckbox.setTag(null);
        this.cashConfirmInsuranceRead.setTag(null);
        this.cashConfirmNext.setTag(null);
        this.cashConfirmRepayment.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.elvodex.credit.databinding.LayoutContactServerBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // listeners
        mCallback32 = new com.elvodex.credit.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.elvodex.credit.generated.callback.OnClickListener(this, 4);
        mCallback33 = new com.elvodex.credit.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.elvodex.credit.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any pending bits are dropped and only 0x10
                // remains. executeBindings tests no other bit, so nothing is lost.
                mDirtyFlags = 0x10L;
        }
        // Nested bindings keep their own dirty state, so each one has to be invalidated explicitly
        // here as well.
        mboundView11.invalidateAll();
        getCashconfirmRepaymentPlan.invalidateAll();
        getCashconfirmContracts.invalidateAll();
        getCashconfirmVerfycodeView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the four nested ones has work pending, stopping
        // at the first match.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (getCashconfirmRepaymentPlan.hasPendingBindings()) {
            return true;
        }
        if (getCashconfirmContracts.hasPendingBindings()) {
            return true;
        }
        if (getCashconfirmVerfycodeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the property id this class uses for clickDelegate, the same value passed to
        // notifyPropertyChanged. Any other id returns false, which signals that the variable does
        // not belong to this layout.
        if (4 == variableId) {
            setClickDelegate((pp.elvodex.credit.cash.view.activity.CashConfirmActivity.ClickDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickDelegate(@Nullable pp.elvodex.credit.cash.view.activity.CashConfirmActivity.ClickDelegate ClickDelegate) {
        this.mClickDelegate = ClickDelegate;
        synchronized(this) {
            // Bit 0x8 marks the delegate as changed, but executeBindings never tests it. Clicks
            // read mClickDelegate when they happen, so the listeners never need to be re-attached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each nested binding is given the same owner, so the whole tree of bindings shares one
        // lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        getCashconfirmRepaymentPlan.setLifecycleOwner(lifecycleOwner);
        getCashconfirmContracts.setLifecycleOwner(lifecycleOwner);
        getCashconfirmVerfycodeView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 stand for the repayment plan, verify code and contracts
        // bindings. A true result reports that this binding has become dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeGetCashconfirmRepaymentPlan((com.elvodex.credit.databinding.LayoutCashconfirmRepaymentPlanBinding) object, fieldId);
            case 1 :
                return onChangeGetCashconfirmVerfycodeView((com.elvodex.credit.databinding.LayoutCashconfirmVerifycodeBinding) object, fieldId);
            case 2 :
                return onChangeGetCashconfirmContracts((com.elvodex.credit.databinding.LayoutCashconfirmContractsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGetCashconfirmRepaymentPlan(com.elvodex.credit.databinding.LayoutCashconfirmRepaymentPlanBinding GetCashconfirmRepaymentPlan, int fieldId) {
        // Only the BR._all notification sets the bit. Any other field id from the nested binding
        // returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGetCashconfirmVerfycodeView(com.elvodex.credit.databinding.LayoutCashconfirmVerifycodeBinding GetCashconfirmVerfycodeView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGetCashconfirmContracts(com.elvodex.credit.databinding.LayoutCashconfirmContractsBinding GetCashconfirmContracts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // rest of this method sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.cash.view.activity.CashConfirmActivity.ClickDelegate clickDelegate = mClickDelegate;
        // Only the 0x10 bit from invalidateAll attaches the listeners, so they are set once per
        // full invalidation rather than on every rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cashConfirmInsuranceCheckbox.setOnClickListener(mCallback33);
            this.cashConfirmInsuranceRead.setOnClickListener(mCallback34);
            this.cashConfirmNext.setOnClickListener(mCallback35);
            this.cashConfirmRepayment.setOnClickListener(mCallback32);
        }
        // The nested bindings run after this binding's own work, in the same order that
        // invalidateAll visits them.
        executeBindingsOn(mboundView11);
        executeBindingsOn(getCashconfirmRepaymentPlan);
        executeBindingsOn(getCashconfirmContracts);
        executeBindingsOn(getCashconfirmVerfycodeView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickDelegate
                pp.elvodex.credit.cash.view.activity.CashConfirmActivity.ClickDelegate clickDelegate = mClickDelegate;
                // clickDelegate != null
                boolean clickDelegateJavaLangObjectNull = false;



                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {

                    clickDelegate.onViewRepaymentPlan(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickDelegate
                pp.elvodex.credit.cash.view.activity.CashConfirmActivity.ClickDelegate clickDelegate = mClickDelegate;
                // clickDelegate != null
                boolean clickDelegateJavaLangObjectNull = false;



                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {

                    clickDelegate.onAgreementToggle(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickDelegate
                pp.elvodex.credit.cash.view.activity.CashConfirmActivity.ClickDelegate clickDelegate = mClickDelegate;
                // clickDelegate != null
                boolean clickDelegateJavaLangObjectNull = false;



                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {

                    clickDelegate.onViewContracts(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickDelegate
                pp.elvodex.credit.cash.view.activity.CashConfirmActivity.ClickDelegate clickDelegate = mClickDelegate;
                // clickDelegate != null
                boolean clickDelegateJavaLangObjectNull = false;



                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {

                    clickDelegate.onNextClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): getCashconfirmRepaymentPlan
        flag 1 (0x2L): getCashconfirmVerfycodeView
        flag 2 (0x4L): getCashconfirmContracts
        flag 3 (0x8L): clickDelegate
        flag 4 (0x10L): null
        flag mapping end*/
}
