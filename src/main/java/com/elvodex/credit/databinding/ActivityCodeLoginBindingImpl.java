/*
 * Binds the code-login screen's views to a LoginViewModel and a CodeLoginActivity.ClickDelegate.
 * Each setter and each LiveData observer ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * mask matches. The agreement checkbox follows item.agreementChecked, and the next-step view's
 * enabled state follows item.buttonEnabled. The checkbox listener comes from the delegate, and
 * clicks on the next-step view reach item.onNextClick through _internalCallbackOnClick.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;
import com.elvodex.credit.generated.callback.OnClickListener;

import pp.elvodex.credit.utils.DataBindingAdapter;

public class ActivityCodeLoginBindingImpl extends ActivityCodeLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression take slots 3 to 5 in the array that
        // mapBindings builds, after the three tagged views; the tv_contract id is read from
        // another package's R class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_tip, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(com.sybetro.jmstore.R.id.tv_contract, 5);
    }
    /**
     * The single click callback, with source id 1. It is created once in the constructor and
     * attached to tvNextStep only on the full invalidation pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;


    public ActivityCodeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array: slots 0 to 2 are the root, tvNextStep and cbProtocol,
        // found by their layout tags, and slots 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCodeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: local field 0 is agreementChecked and 1 is
        // buttonEnabled, matching the ids used in updateLiveDataRegistration and onFieldChange.
        // The casts must stay in the order of the superclass constructor's parameters.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.cbProtocol.setTag(null);
        this.rlRoot.setTag(null);
        this.tvNextStep.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings sets every view and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the field's initial all-ones value; bit 0x10
                // is part of every mask tested in executeBindings, so it forces all updates.
                mDirtyFlags = 0x10L;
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
        // Variable id 1 is the item and 4 is the click delegate; any other id returns false so the
        // caller knows the value was not taken, and a value of the wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.login.model.LoginViewModel) variable);
        }
        else if (4 == variableId) {
            setClickDelegate((pp.elvodex.credit.login.view.CodeLoginActivity.ClickDelegate) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.login.model.LoginViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new item refreshes the checkbox and
            // the button state but leaves the listeners alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setClickDelegate(@Nullable pp.elvodex.credit.login.view.CodeLoginActivity.ClickDelegate ClickDelegate) {
        this.mClickDelegate = ClickDelegate;
        synchronized(this) {
            // Bit 0x8 is only in the 0x18 mask, so a new delegate rebinds just the checkbox
            // listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes; returning true makes the binding schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemCheckBoxState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemCommitBtnState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCheckBoxState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemCheckBoxState, int fieldId) {
        // Only a field id of 0, a change of the whole value, sets bit 0x1; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCommitBtnState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemCommitBtnState, int fieldId) {
        // Same rule for buttonEnabled, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during the
            // update re-dirties the binding and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemCommitBtnState = null;
        pp.elvodex.credit.login.view.CodeLoginActivity.ClickDelegate clickDelegate = mClickDelegate;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemCheckBoxState1 = null;
        pp.elvodex.credit.login.model.LoginViewModel item1 = mItem;
        boolean javaLangObjectNull = false;
        java.lang.Boolean itemCommitBtnState1 = null;
        CompoundButton.OnCheckedChangeListener clickDelegateListener = null;
        java.lang.Boolean itemCheckBoxStategetValue = null;
        boolean itemCheckBoxStateGetValueBoolean = false;
        boolean itemCommitBtnState1Boolean = false;

        // 0x17 covers everything that reads from item: the full pass, a new item, and a change in
        // either LiveData.
        if ((dirtyFlags & 0x17L) != 0) {
                if ((dirtyFlags & 0x15L) != 0) {
                        if (item1 != null) {
                            // read item.agreementChecked
                            itemCheckBoxState1 = item1.getAgreementChecked();
                        }
                        // Points observer 0 at whatever the current item provides, including null
                        // when there is no item, so later value changes arrive in
                        // onChangeItemCheckBoxState.
                        updateLiveDataRegistration(0, itemCheckBoxState1);


                        if (itemCheckBoxState1 != null) {
                            // read item.agreementChecked.value
                            itemCheckBoxStategetValue = itemCheckBoxState1.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(item.agreementChecked.value)
                        itemCheckBoxStateGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemCheckBoxStategetValue);
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        if (item1 != null) {
                            // read item.buttonEnabled
                            itemCommitBtnState = item1.getButtonEnabled();
                        }
                        updateLiveDataRegistration(1, itemCommitBtnState);


                        if (itemCommitBtnState != null) {
                            // read item.buttonEnabled.value
                            itemCommitBtnState1 = itemCommitBtnState.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(item.buttonEnabled.value)
                        itemCommitBtnState1Boolean = androidx.databinding.ViewDataBinding.safeUnbox(itemCommitBtnState1);
                }
        }
        // 0x18 means a full pass or a new delegate; with no delegate the listener stays null, and
        // that null is handed to bindCheckBoxListener.
        if (((dirtyFlags & 0x18L) != 0)) {



                // read clickDelegate != null
                javaLangObjectNull = (clickDelegate) != (null);
                if (javaLangObjectNull) {


                    // read clickDelegate.listener
                    clickDelegateListener = clickDelegate.getCheckedChangeListener();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Example: if only agreementChecked changed, the flags are 0x1, so this line runs
            // while the 0x18, 0x10 and 0x16 blocks are skipped.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbProtocol, itemCheckBoxStateGetValueBoolean);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            DataBindingAdapter.bindCheckBoxListener(this.cbProtocol, clickDelegateListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener never changes, so it is set only on the full pass.
            this.tvNextStep.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            DataBindingAdapter.setButtonEnabled(this.tvNextStep, itemCommitBtnState1Boolean);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        pp.elvodex.credit.login.model.LoginViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem is read at click time, so the current item gets the click even if no rebind has
        // run since setItem, and with no item the click does nothing. The source id is not checked
        // because only one callback exists.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onNextClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
