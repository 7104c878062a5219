/*
 * Binds the contracts panel: on the setup pass it attaches a click listener to contractClose, and
 * whenever the adapter changes it installs the adapter into recyclerContainer. Setters mark bits
 * in mDirtyFlags and request a rebind, and executeBindings takes and clears them under the lock:
 * 0x1 for the adapter, 0x2 for the delegate, 0x4 for one-time setup. The delegate bit drives no
 * view, because _internalCallbackOnClick reads mClickDelegate on each tap and calls
 * onCloseContracts on it.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvodex.credit.R;
import com.elvodex.credit.generated.callback.OnClickListener;

import pp.elvodex.credit.cash.model.GetCashAdapter;
import pp.elvodex.credit.cash.view.activity.CashConfirmActivity;

public class LayoutCashconfirmContractsBindingImpl extends LayoutCashconfirmContractsBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The background image and title are found by id and placed in slots 3 and 4; the close
        // view, list and root come from binding tags.
        sViewsWithIds.put(R.id.get_cash_coupon_bg_img, 3);
        sViewsWithIds.put(R.id.contract_title, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback47;

    public LayoutCashconfirmContractsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the list, 2 the close view, 3 the image and 4 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCashconfirmContractsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.contractClose.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the setup bit; that bit also matches the 0x5
                // adapter mask, so the adapter is reinstalled as well.
                mDirtyFlags = 0x4L;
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
        // Id 2 routes to the adapter and id 4 to the delegate; any other id returns false.
        if (2 == variableId) {
            setAdapter((GetCashAdapter) variable);
        }
        else if (4 == variableId) {
            setClickDelegate((CashConfirmActivity.ClickDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable GetCashAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setClickDelegate(@Nullable CashConfirmActivity.ClickDelegate ClickDelegate) {
        this.mClickDelegate = ClickDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetCashAdapter adapter = mAdapter;
        CashConfirmActivity.ClickDelegate clickDelegate = mClickDelegate;

        // The listener is attached only on setup passes. For example, flags 0x1 from setAdapter
        // give 0x1 & 0x4 = 0, so this step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contractClose.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs for a new adapter or a full invalidation; a null adapter is passed through and
            // leaves the list without one.
            this.recyclerContainer.setAdapter(adapter);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        CashConfirmActivity.ClickDelegate clickDelegate = mClickDelegate;
        // clickDelegate != null
        boolean clickDelegateJavaLangObjectNull = false;



        clickDelegateJavaLangObjectNull = (clickDelegate != null);
        if (clickDelegateJavaLangObjectNull) {




            // The tapped view is passed on; with no delegate set, the tap does nothing.
            clickDelegate.onCloseContracts(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, since there are no local fields.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): clickDelegate
        flag 2 (0x4L): null
    flag mapping end*/
}
