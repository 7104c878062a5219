/*
 * Implements the bank-card step-three binding: it locates the layout's views, holds the click
 * delegate and routes taps on the next button to the delegate's onSubmitClick. Each state change
 * sets a bit in mDirtyFlags under a lock and calls requestRebind. executeBindings later takes and
 * clears those bits and applies them to the views. Bit 0x1 marks a new delegate and bit 0x2 a full
 * refresh, but only 0x2 changes a view, because the delegate is read at click time rather than
 * copied into the listener.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;
import com.elvodex.credit.generated.callback.OnClickListener;
import com.elvodex.middlemodule.widget.MessageCountDownView;

import pp.elvodex.credit.bankcard.view.fragment.BindBankCardStepThreeFragment;

public class FragmentBindBankcardStep3BindingImpl extends FragmentBindBankcardStep3Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, using slots 2 to 17. Slot 0 is the root
     * and slot 1 is the next button, which is found by its layout tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * One listener built in the constructor and reused; the 1 given to it comes back as sourceId
     * on each click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bind_bandcard_step4_tips1, 2);
        sViewsWithIds.put(R.id.bind_bandcard_step4_tips2, 3);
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

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2. Any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentBindBankcardStep3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills 18 slots, indices 0 to 17, which the private
        // constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentBindBankcardStep3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects; a layout view of a
        // different type would throw ClassCastException here.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[4], (TextView) bindings[13], (LinearLayout) bindings[14], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[15], (TextView) bindings[17], (EditText) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (MessageCountDownView) bindings[16]);
        // Clears the tag that marked the button for mapping, leaving the view's tag free.
        this.bindBandcardStep4Next.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback63 = new OnClickListener(this, 1);
        // Schedules the first executeBindings, which is where the click listener gets installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops a pending 0x1; executeBindings does nothing
            // with 0x1 in any case.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that writers use, so an update made on another thread is seen.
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
        // Id 4 is the click delegate. Any other id returns false to tell the caller that this
        // layout has no such variable, and a value of the wrong type throws ClassCastException.
        if (4 == variableId) {
            setClickDelegate((BindBankCardStepThreeFragment.ClickDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the delegate first, then sets bit 0x1 and notifies property 4. The rebind this
     * requests finds nothing to change when only 0x1 is set.
     */
    public void setClickDelegate(@Nullable BindBankCardStepThreeFragment.ClickDelegate ClickDelegate) {
        this.mClickDelegate = ClickDelegate;
        synchronized (this) {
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
        // Takes and clears the flags in one locked step, so changes made while binding runs stay
        // pending for the next pass. Example: right after construction the flags are 0x2, so the
        // listener is set; a later setClickDelegate leaves 0x1, and 0x1 & 0x2 is 0, so nothing is
        // redone.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindBankCardStepThreeFragment.ClickDelegate ClickDelegate = mClickDelegate;

        if ((dirtyFlags & 0x2L) != 0) {
            this.bindBandcardStep4Next.setOnClickListener(mCallback63);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        BindBankCardStepThreeFragment.ClickDelegate ClickDelegate = mClickDelegate;
        if (ClickDelegate != null) {
            ClickDelegate.onSubmitClick(callbackArg_0);
        }
    }
}
