/*
 * Fills the code-input binding: it shows the view model's phone number in tvPhone and gives
 * tvResend the click listener taken from the delegate. The phone number is a LiveData observed as
 * local field 0. A new value, a new view model and a new delegate each set one bit of mDirtyFlags,
 * and bit 0x8 stands for a full refresh. Setters and change callbacks only mark flags and request
 * a rebind; executeBindings later updates just the views whose bits are set.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.login.model.LoginCodeInputViewModel;
import pp.elvodex.credit.login.view.CodeInputActivity;
import pp.elvodex.credit.widget.SmsVerificationCodeView;

public class ActivityCodeInputBindingImpl extends ActivityCodeInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 3 to 6 are views found by id; slots 0 to 2 are the
        // root, tvPhone and tvResend, which carry tags instead and have them cleared in the
        // constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv, 3);
        sViewsWithIds.put(R.id.input_view, 4);
        sViewsWithIds.put(R.id.ll_resend_container, 5);
        sViewsWithIds.put(R.id.tv_countdown, 6);
    }

    public ActivityCodeInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots match indexes 0 to 6 as unpacked by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCodeInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the phone-number LiveData, in slot 0.
        super(bindingComponent, root, 1
            , (SmsVerificationCodeView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.elvodex.middlemodule.widget.CountdownTextView) bindings[2]
            );
        this.llRoot.setTag(null);
        this.tvPhone.setTag(null);
        this.tvResend.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, which is part of both masks in executeBindings, so the first
        // pass sets both the text and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending partial flags, since 0x8 alone already makes every
                // branch run.
                mDirtyFlags = 0x8L;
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
        // Id 5 is the view model and id 4 is the click delegate; any other id returns false.
        if (5 == variableId) {
            setVm((LoginCodeInputViewModel) variable);
        }
        else if (4 == variableId) {
            setClickDelegate((CodeInputActivity.ClickDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LoginCodeInputViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x2 is part of mask 0xb, so the next pass re-reads the phone LiveData from the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setClickDelegate(@Nullable CodeInputActivity.ClickDelegate ClickDelegate) {
        this.mClickDelegate = ClickDelegate;
        synchronized(this) {
            // Flag 0x4 is part only of mask 0xc, so a new delegate resets the resend listener
            // without touching the phone text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneNumber, int fieldId) {
        // Field id 0 is the only change handled. It sets 0x1 and returns true, so the base class
        // schedules a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginCodeInputViewModel vm = mVm;
        CodeInputActivity.ClickDelegate clickDelegate = mClickDelegate;
        android.view.View.OnClickListener clickDelegateGetResendListener = null;
        java.lang.String vmPhoneNumberValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhoneNumber = null;

        // Mask 0xb is flags 0x1, 0x2 and 0x8: a new phone value, a new view model or a full
        // refresh. For example, setVm alone leaves flags at 0x2. Then 0x2 & 0xb = 0x2, so this
        // branch runs, while 0x2 & 0xc = 0, so the listener branch is skipped.
        if ((dirtyFlags & 0xbL) != 0) {


            if (vm != null) {
                    // read vm.phoneNumber
                    vmPhoneNumber = vm.getPhone();
            }
            // Registration happens even when vmPhoneNumber is null. With a null model, the
            // previously observed LiveData is dropped and the text is set to null.
            updateLiveDataRegistration(0, vmPhoneNumber);


            if (vmPhoneNumber != null) {
                    // read vm.phoneNumber.value
                    vmPhoneNumberValue = vmPhoneNumber.getValue();
            }
        }
        // Mask 0xc is flags 0x4 and 0x8. With a null delegate the listener stays null, and
        // tvResend's click listener is cleared.
        if ((dirtyFlags & 0xcL) != 0) {



                if (clickDelegate != null) {
                    // read clickDelegate.getResendListener()
                    clickDelegateGetResendListener = clickDelegate.getClickListener();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Guarded by the same mask as the read above, so the value written is the one read in
            // this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, vmPhoneNumberValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.tvResend.setOnClickListener(clickDelegateGetResendListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phoneNumber
        flag 1 (0x2L): vm
        flag 2 (0x4L): clickDelegate
        flag 3 (0x8L): null
    flag mapping end*/
}
