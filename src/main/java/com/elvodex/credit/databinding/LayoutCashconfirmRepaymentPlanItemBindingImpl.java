/*
 * Concrete binding for the repayment-plan item layout, which has no variables or expressions.
 * mapBindings places the root and six views found by id into a seven-slot array, and the private
 * constructor casts each slot into its field. The dirty-flag methods keep a single invalidate bit,
 * and executeBindings only clears that bit, because it has no values to push into views.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.credit.R;

public class LayoutCashconfirmRepaymentPlanItemBindingImpl extends LayoutCashconfirmRepaymentPlanItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 6 come from these ids; with the root at slot 0, the array size is 7.
        sViewsWithIds.put(R.id.repayment_plan_item_dot, 1);
        sViewsWithIds.put(R.id.repayment_plan_item_line, 2);
        sViewsWithIds.put(R.id.repayment_plan_item_year, 3);
        sViewsWithIds.put(R.id.repayment_plan_item_date, 4);
        sViewsWithIds.put(R.id.repayment_plan_item_total, 5);
        sViewsWithIds.put(R.id.repayment_plan_item_interst, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCashconfirmRepaymentPlanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutCashconfirmRepaymentPlanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass's alphabetical parameters. For example, the date
        // is slot 4 but comes first, and the year is slot 3 but comes last. Changing sViewsWithIds
        // means changing these indices too.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag that mapBindings left on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it marks a full rebind.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bit is the whole pass, so hasPendingBindings becomes false
            // after it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
