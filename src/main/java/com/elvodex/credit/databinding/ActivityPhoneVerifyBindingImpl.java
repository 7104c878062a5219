/*
 * Binds the phone verification screen's layout to typed view fields and holds a
 * PhoneVerifyViewModel, but never writes any model value into the views. The public constructor
 * has mapBindings walk the root view and fill an 18-slot array: slot 0 is the root, and slots 1–17
 * are the numbers registered in sViewsWithIds. The private constructor then casts those slots into
 * the parent's view fields. setItem only stores the model, and executeBindings only clears the
 * dirty flags, so a rebind changes nothing on screen.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.credit.R;

public class ActivityPhoneVerifyBindingImpl extends ActivityPhoneVerifyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is a slot in the array mapBindings fills, and it must match the slot the
        // private constructor reads for that view; for example, tv_verify_code at 1 is passed as
        // the seventh view argument to super.
        sViewsWithIds.put(R.id.tv_verify_code, 1);
        // This id comes from a different R class than the other entries, so the view is found by
        // whatever value that constant holds.
        sViewsWithIds.put(com.sybetro.jmstore.R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.bind_bandcard_step4_code, 4);
        sViewsWithIds.put(R.id.verifycode_eidttext, 5);
        sViewsWithIds.put(R.id.verifycode_view, 6);
        sViewsWithIds.put(R.id.verifycode_view_1, 7);
        sViewsWithIds.put(R.id.verifycode_view_2, 8);
        sViewsWithIds.put(R.id.verifycode_view_3, 9);
        sViewsWithIds.put(R.id.verifycode_view_4, 10);
        sViewsWithIds.put(R.id.verifycode_view_5, 11);
        sViewsWithIds.put(R.id.verifycode_view_6, 12);
        sViewsWithIds.put(R.id.bind_bandcard_step4_code_error_tips, 13);
        sViewsWithIds.put(R.id.bind_bandcard_step4_countdown_view, 14);
        sViewsWithIds.put(R.id.verifycode_countdown_view_1, 15);
        sViewsWithIds.put(R.id.verifycode_view_countdown, 16);
        sViewsWithIds.put(R.id.verifycode_countdown_view_2, 17);
    }

    public ActivityPhoneVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root in slot 0 plus the highest registered slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable field is tracked for this layout, so nothing registers for
        // change callbacks.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.elvodex.middlemodule.widget.MessageCountDownView) bindings[16]
            );
        // Clears the tag that mapBindings already used to find this view. setRootTag then stores
        // this binding on the root, so a later bind on the same view can return it.
        this.mainRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. Any nonzero value keeps hasPendingBindings
                // true until executeBindings resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Variable id 1 is the item. A value of another type fails the cast with
            // ClassCastException, and any other id returns false so the caller knows the variable
            // was not accepted.
            setItem((pp.elvodex.credit.credit.viewmodel.PhoneVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.credit.viewmodel.PhoneVerifyViewModel Item) {
        // Only stores the model: it sets no dirty bit, sends no property notification and requests
        // no rebind.
        this.mItem = Item;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock is the whole effect: hasPendingBindings
        // turns false and no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change report is declined.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
