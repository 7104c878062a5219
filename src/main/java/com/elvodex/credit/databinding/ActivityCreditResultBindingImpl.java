/*
 * Maps the activity_credit_result views from an 8-slot array, with slot 0 as the refresh root and
 * slot 1 as the ConstraintLayout that holds the included reject layout. The included binding lands
 * in slot 2 and is watched as local field 0. Its changes set a dirty bit, and invalidate,
 * pending-check, lifecycle and execute calls are all forwarded to it. setItem only stores the
 * model, and executeBindings only runs the nested binding's pending work.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.credit.R;

public class ActivityCreditResultBindingImpl extends ActivityCreditResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 8 binding slots. The include inside slot 1 is named layout_oauth_reject and
        // its binding goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
            , new String[] {"layout_oauth_reject"}
            , new int[] {2}
            , new int[] {com.elvodex.credit.R.layout.layout_oauth_reject});
        // Slots 3 to 7 are found by view ID. Slots 0 and 1 come from their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_credit_result, 3);
        sViewsWithIds.put(R.id.icon_result_ing, 4);
        sViewsWithIds.put(R.id.tv_credit_amount, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.tv_next_step, 7);
    }
    // 0x1: included reject layout changed, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * 8 is the slot count, indices 0 to 7.
     */
    public ActivityCreditResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8
                , sIncludes, sViewsWithIds));
    }
    private ActivityCreditResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is reserved for the included binding, which onFieldChange sees
        // as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.elvodex.credit.databinding.LayoutOauthRejectBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags on the two tagged views, then attaches this binding to the root.
        this.mainRoot.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidate bit and then invalidates the nested binding as well, so
                // both are rebound on the next pass.
                mDirtyFlags = 0x4L;
        }
        cashProgressReject.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending when the nested binding has dirty state, even if this binding's
        // own flags are zero.
        if (cashProgressReject.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 1. Other ids return false.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.credit.viewmodel.CreditResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.credit.viewmodel.CreditResultViewModel Item) {
        // Only stores the reference. It sets no dirty flag, sends no change notice and requests no
        // rebind.
        this.mItem = Item;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both share one lifecycle.
        cashProgressReject.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding. Any other id reports no change.
                return onChangeCashProgressReject((com.elvodex.credit.databinding.LayoutOauthRejectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCashProgressReject(com.elvodex.credit.databinding.LayoutOauthRejectBinding CashProgressReject, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the nested binding is handled. It sets bit 0x1 and returns true
            // so a rebind is scheduled.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, but no view here depends on them.
            // Only the nested binding's execution follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(cashProgressReject);
    }
}
