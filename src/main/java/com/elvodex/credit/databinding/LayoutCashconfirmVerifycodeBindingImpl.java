/*
 * Concrete binding for the verification-code layout, which has no variables or expressions.
 * mapBindings finds fourteen views by id and puts them, with the root, into a fifteen-slot array.
 * The private constructor casts each slot to its type and passes it to the superclass in parameter
 * order. The dirty-flag methods track one invalidate bit, and executeBindings only clears it.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.credit.R;

public class LayoutCashconfirmVerifycodeBindingImpl extends LayoutCashconfirmVerifycodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id is given a fixed slot, 1 to 14; with the root at slot 0, the array size passed
        // below is 15.
        sViewsWithIds.put(R.id.verifycode_title, 1);
        sViewsWithIds.put(R.id.verifycode_content, 2);
        sViewsWithIds.put(R.id.verifycode_eidttext, 3);
        sViewsWithIds.put(R.id.verifycode_view, 4);
        sViewsWithIds.put(R.id.verifycode_view_1, 5);
        sViewsWithIds.put(R.id.verifycode_view_2, 6);
        sViewsWithIds.put(R.id.verifycode_view_3, 7);
        sViewsWithIds.put(R.id.verifycode_view_4, 8);
        sViewsWithIds.put(R.id.verifycode_view_5, 9);
        sViewsWithIds.put(R.id.verifycode_view_6, 10);
        sViewsWithIds.put(R.id.verifycode_countdown_view, 11);
        sViewsWithIds.put(R.id.verifycode_countdown_view_1, 12);
        sViewsWithIds.put(R.id.verifycode_view_countdown, 13);
        sViewsWithIds.put(R.id.verifycode_countdown_view_2, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutCashconfirmVerifycodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutCashconfirmVerifycodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the id registered for that slot. For example,
        // verifycodeCountdownView2 is bindings[14] and verifycodeViewCountdown is bindings[13], so
        // slot order follows the static block, not the field names.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.elvodex.middlemodule.widget.MessageCountDownView) bindings[13]
            );
        // The root must be a RelativeLayout; any other root type throws ClassCastException here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it means a full rebind.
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
        // Returns true for every id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass only takes and clears the bit, so pending bindings become false and no view
            // changes.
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
