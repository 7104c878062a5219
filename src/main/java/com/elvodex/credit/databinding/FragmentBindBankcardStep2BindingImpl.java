/*
 * Connects the step-two layout's clear icon and next button to a ClickDelegate, much like step one
 * but over a twelve-slot view map. The constructor passes the typed views to the base, creates
 * OnClickListener stubs with source id 1 (clear) and id 2 (next), and invalidates. executeBindings
 * attaches the stubs when bit 0x2 is set. _internalCallbackOnClick reads mClickDelegate on each
 * click, calls onClearClick or onNextClick, and skips the call while no delegate is set.
 * mDirtyFlags is guarded by locking on this instance.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.credit.R;
import com.elvodex.credit.generated.callback.OnClickListener;

public class FragmentBindBankcardStep2BindingImpl extends FragmentBindBankcardStep2Binding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps ids to slots 3 through 11. For example, bind_bandcard_phone goes to slot 11, the
        // EditText passed as bindBandcardPhone. Slots 1 and 2 are read by the constructor as the
        // clear icon and the next button.
        sViewsWithIds.put(R.id.ll_tip, 3);
        sViewsWithIds.put(R.id.bind_bandcard_num_2, 4);
        sViewsWithIds.put(R.id.bind_bandcard_num_icon1, 5);
        sViewsWithIds.put(R.id.bind_bandcard_num_icon2, 6);
        sViewsWithIds.put(R.id.bind_bandcard_num_name, 7);
        sViewsWithIds.put(R.id.bind_bandcard_num_type, 8);
        sViewsWithIds.put(R.id.bind_bandcard_content, 9);
        sViewsWithIds.put(R.id.bind_bandcard_phone_tips, 10);
        sViewsWithIds.put(R.id.bind_bandcard_phone, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentBindBankcardStep2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the size of the bindings array, slots 0 through 11, so it must exceed the
        // highest slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBindBankcardStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Only the views without an id entry, the clear icon, the next button and the root, have
        // their tags cleared.
        this.bindBandcardClear.setTag(null);
        this.bindBandcardStep3Next.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is what executeBindings checks before it attaches the listeners, so
                // every invalidation rewires both of them.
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
        // Variable id 4 is the click delegate. Anything else is reported as not handled by
        // returning false.
        if (4 == variableId) {
            setClickDelegate((pp.elvodex.credit.bankcard.view.fragment.BindBankCardStepTwoFragment.ClickDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickDelegate(@Nullable pp.elvodex.credit.bankcard.view.fragment.BindBankCardStepTwoFragment.ClickDelegate ClickDelegate) {
        this.mClickDelegate = ClickDelegate;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings ignores. A changed delegate is picked up because
            // each click reads mClickDelegate again.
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
            // Reading and clearing the flags together under the lock keeps bits set by a
            // concurrent setter for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.bankcard.view.fragment.BindBankCardStepTwoFragment.ClickDelegate clickDelegate = mClickDelegate;

        // For example, after the constructor's invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x2 is
        // nonzero, so both listeners are attached. After setClickDelegate alone, 0x1 & 0x2 = 0, so
        // nothing is rewired.
        if ((dirtyFlags & 0x2L) != 0) {
            this.bindBandcardClear.setOnClickListener(mCallback18);
            this.bindBandcardStep3Next.setOnClickListener(mCallback19);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        pp.elvodex.credit.bankcard.view.fragment.BindBankCardStepTwoFragment.ClickDelegate clickDelegate = mClickDelegate;
        // clickDelegate != null
        boolean clickDelegateJavaLangObjectNull = false;

        // Only source ids 1 and 2 are routed. Other ids are ignored.
        switch(sourceId) {
            case 1: {
                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {
                    clickDelegate.onClearClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // A null delegate makes the next-button click a no-op, so no exception reaches the
                // view.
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
}
