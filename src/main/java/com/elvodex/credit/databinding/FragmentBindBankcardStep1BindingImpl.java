/*
 * Connects the step-one layout's clear icon and next button to a ClickDelegate. The constructor
 * maps eight views and passes the typed ones to the base. It then creates two OnClickListener
 * stubs with source ids 1 and 2 that call back into this object, and invalidates. executeBindings
 * attaches the stubs only when bit 0x2 is set. The delegate itself is read at click time in
 * _internalCallbackOnClick, which sends id 1 to onClearClick and id 2 to onNextClick.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.credit.R;
import com.elvodex.credit.generated.callback.OnClickListener;

public class FragmentBindBankcardStep1BindingImpl extends FragmentBindBankcardStep1Binding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps ids to slots; for example, bind_bandcard_num, the EditText, goes to slot 7. Slots 1
        // and 2 are not listed; the constructor reads them as the clear icon and the next button.
        sViewsWithIds.put(R.id.ll_tip, 3);
        sViewsWithIds.put(R.id.bind_bandcard_name, 4);
        sViewsWithIds.put(R.id.bind_bandcard_content, 5);
        sViewsWithIds.put(R.id.bind_bandcard_num_tips, 6);
        sViewsWithIds.put(R.id.bind_bandcard_num, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;

    public FragmentBindBankcardStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the size of the bindings array, slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBindBankcardStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Only the clear icon, the next button and the root have their tags cleared; the views
        // listed by id keep theirs.
        this.bindBandcardClear.setTag(null);
        this.bindBandcardStep1Next.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new OnClickListener(this, 2);
        mCallback69 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 makes the next executeBindings attach both click stubs.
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
        // Only variable id 4, the click delegate, is handled. Other ids return false.
        if (4 == variableId) {
            setClickDelegate((pp.elvodex.credit.bankcard.view.fragment.BindBankCardStepOneFragment.ClickDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickDelegate(@Nullable pp.elvodex.credit.bankcard.view.fragment.BindBankCardStepOneFragment.ClickDelegate ClickDelegate) {
        this.mClickDelegate = ClickDelegate;
        synchronized(this) {
            // Bit 0x1 triggers a pass, but executeBindings acts only on 0x2, so a new delegate
            // takes effect through the click-time read of mClickDelegate, not by rewiring the
            // listeners.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.bankcard.view.fragment.BindBankCardStepOneFragment.ClickDelegate clickDelegate = mClickDelegate;

        // The listeners are attached only on a full invalidation. Since the stubs never change,
        // attaching them once is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            this.bindBandcardClear.setOnClickListener(mCallback69);
            this.bindBandcardStep1Next.setOnClickListener(mCallback70);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        pp.elvodex.credit.bankcard.view.fragment.BindBankCardStepOneFragment.ClickDelegate clickDelegate = mClickDelegate;
        // clickDelegate != null
        boolean clickDelegateJavaLangObjectNull = false;

        // Any source id other than 1 or 2 falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // Clicks that arrive before a delegate is set, or after it is set to null, are
                // dropped silently.
                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {
                    clickDelegate.onClearClick(callbackArg_0);
                }
                break;
            }
            case 2: {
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
