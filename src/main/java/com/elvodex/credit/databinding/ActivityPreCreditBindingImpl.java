/*
 * Connects the pre-credit screen's views to a PreCreditViewModel and a
 * PreCreditActivity.ClickDelegate. Setting either variable ORs in a dirty bit and requests a
 * rebind. executeBindings then updates only the views whose inputs changed: the name field's
 * TextWatcher, the click listeners and the next-step button's enabled state. The model's
 * getCanSubmit LiveData is observed, so each change to its value also marks the button dirty. Four
 * click listeners carry source ids 1–4 and all funnel into _internalCallbackOnClick, which reads
 * the current delegate or model at click time.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.credit.R;

import pp.elvodex.credit.credit.view.PreCreditActivity;
import pp.elvodex.credit.credit.viewmodel.PreCreditViewModel;
import pp.elvodex.credit.utils.DataBindingAdapter;

public class ActivityPreCreditBindingImpl extends ActivityPreCreditBinding implements com.elvodex.credit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots start at 6 because slots 1–5 hold the views that have bindings (etName, ibIdScan,
        // ibBankcardScan, imPhoneTip and tvNextStep). mapBindings finds those views by their tags,
        // and the constructor clears the tags.
        sViewsWithIds.put(R.id.ll_tip, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.v_line_below_name, 9);
        sViewsWithIds.put(R.id.tv_id, 10);
        sViewsWithIds.put(R.id.ed_id, 11);
        sViewsWithIds.put(R.id.v_line_below_id, 12);
        sViewsWithIds.put(R.id.tv_bankcard, 13);
        sViewsWithIds.put(R.id.ed_bankcard, 14);
        sViewsWithIds.put(R.id.v_line_below_bankcard, 15);
        sViewsWithIds.put(com.sybetro.jmstore.R.id.tv_phone, 16);
        sViewsWithIds.put(R.id.ed_phone, 17);
        sViewsWithIds.put(R.id.v_line_below_phone, 18);
    }
    /**
     * mCallback24 to mCallback27 carry source ids 1 to 4, so the number in the name is not the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public ActivityPreCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root in slot 0 plus slots 1–18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPreCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which is the canSubmit LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[18]
            );
        // These six views were found by their tags; clearing the tags prevents a later scan from
        // mapping them again.
        this.etName.setTag(null);
        this.ibBankcardScan.setTag(null);
        this.ibIdScan.setTag(null);
        this.imPhoneTip.setTag(null);
        this.mainRoot.setTag(null);
        this.tvNextStep.setTag(null);
        setRootTag(root);
        // Source ids are 1 ID scan, 2 bank card scan, 3 phone tip and 4 next step, and they must
        // match the cases in _internalCallbackOnClick. The listeners hold no delegate, so
        // replacing the delegate needs no rewiring.
        this.mCallback27 = new com.elvodex.credit.generated.callback.OnClickListener(this, 4);
        this.mCallback25 = new com.elvodex.credit.generated.callback.OnClickListener(this, 2);
        this.mCallback26 = new com.elvodex.credit.generated.callback.OnClickListener(this, 3);
        this.mCallback24 = new com.elvodex.credit.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is set only here. It makes executeBindings attach the click listeners,
                // and because both masks 0xb and 0xc include it, it also re-evaluates the other
                // two groups.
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
        // Variable id 1 is the item and 4 is the click delegate; any other id is rejected with
        // false.
        if (1 == variableId) {
            setItem((PreCreditViewModel) variable);
        }
        else if (4 == variableId) {
            setClickDelegate((pp.elvodex.credit.credit.view.PreCreditActivity.ClickDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PreCreditViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 means the item was replaced.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners registered on this binding that property 1 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickDelegate(@Nullable pp.elvodex.credit.credit.view.PreCreditActivity.ClickDelegate ClickDelegate) {
        this.mClickDelegate = ClickDelegate;
        synchronized(this) {
            // Bit 0x4 means the click delegate was replaced.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered through updateLiveDataRegistration(0, ...); no
        // other field is tracked.
        switch (localFieldId) {
            case 0 :
                return onChangeItemCommitBtnState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCommitBtnState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemCommitBtnState, int fieldId) {
        // A LiveData change arrives with fieldId 0. Setting 0x1 and returning true tells the
        // framework that a rebind is needed.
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
            // Snapshotting and clearing the flags under the lock means a setter called during
            // binding queues a fresh pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreCreditViewModel item = mItem;
        PreCreditActivity.ClickDelegate clickDelegate = mClickDelegate;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemCommitBtnState = null;
        boolean itemCommitBtnStateGetValue = false;
        android.text.TextWatcher clickDelegateEditNameWatcher = null;

        // 0xb is 0x1, 0x2 and 0x8 combined: the LiveData value changed, the item was replaced, or
        // everything was invalidated. For example, after setItem alone the flags are 0x2; 0x2 &
        // 0xb is nonzero, so this block runs, while both 0xc blocks are skipped.
        if ((dirtyFlags & 0xbL) != 0) {

                if (item != null) {
                    itemCommitBtnState = item.getCanSubmit();
                }
                // Registering the new LiveData, or null when there is no item, stops observing the
                // previous one, so a replaced item's updates no longer reach this binding.
                updateLiveDataRegistration(0, itemCommitBtnState);

                if (itemCommitBtnState != null) {
                    // safeUnbox turns a missing value into false, so a LiveData with no value yet
                    // leaves the button disabled.
                    itemCommitBtnStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemCommitBtnState.getValue());
                }
        }
        // 0xc is 0x4 and 0x8 combined: the delegate was replaced, or everything was invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

                if (clickDelegate != null) {
                    // read clickDelegate.editNameWatcher
                    clickDelegateEditNameWatcher = clickDelegate.getEditNameWatcher();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Removes the previously added watcher before adding the new one, so two watchers
            // never fire together; mOldClickDelegateEditNameWatcher remembers which watcher is
            // attached.
            if (mOldClickDelegateEditNameWatcher != null) {
                this.etName.removeTextChangedListener(mOldClickDelegateEditNameWatcher);
            }
            if (clickDelegateEditNameWatcher != null) {
                this.etName.addTextChangedListener(clickDelegateEditNameWatcher);
            }
            mOldClickDelegateEditNameWatcher = clickDelegateEditNameWatcher;
        }
        // The listeners are final fields, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ibBankcardScan.setOnClickListener(mCallback25);
            this.ibIdScan.setOnClickListener(mCallback24);
            this.imPhoneTip.setOnClickListener(mCallback26);
            this.tvNextStep.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives false whenever the item, its LiveData or the LiveData's value is missing.
            DataBindingAdapter.setButtonEnabled(this.tvNextStep, itemCommitBtnStateGetValue);
        }
    }
    /**
     * Dispatches on the source id given to each listener. Because the delegate and model are read
     * at click time, a click made while the needed one is null does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickDelegate != null
        boolean clickDelegateJavaLangObjectNull = false;
        // item
        PreCreditViewModel item = mItem;
        // clickDelegate
        PreCreditActivity.ClickDelegate clickDelegate = mClickDelegate;

        switch(sourceId) {
            case 1: {
                // clickDelegate != null
                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {

                    clickDelegate.onIdScanClick();
                }
                break;
            }
            case 2: {
                // clickDelegate != null
                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {

                    clickDelegate.onBankcardScanClick();
                }
                break;
            }
            case 3: {
                // clickDelegate != null
                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {

                    clickDelegate.onPhoneTipClick();
                }
                break;
            }
            // The next-step click goes to the view model rather than to the delegate.
            case 4: {
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.queryBankCardInfo();
                }
                break;
            }
        }
    }
    // watcher currently attached to etName
    @Nullable
    private android.text.TextWatcher mOldClickDelegateEditNameWatcher;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
