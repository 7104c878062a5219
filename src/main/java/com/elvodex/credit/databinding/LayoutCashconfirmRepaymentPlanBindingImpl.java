/*
 * Binds the repayment-plan panel layout to two variables, an adapter and a click delegate, and
 * wires one close-click callback. The constructor gets the mapped view array, passes the typed
 * views to the superclass, and marks everything dirty. Each setter stores its value, sets its bit
 * in mDirtyFlags under the lock and requests a rebind. executeBindings later takes and clears
 * those bits, then pushes the adapter into the RecyclerView and, on the full-invalidate bit,
 * attaches the close listener. Clicks come back through _internalCallbackOnClick, which forwards
 * them to whatever delegate is current at that moment.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.credit.R;

public class LayoutCashconfirmRepaymentPlanBindingImpl extends LayoutCashconfirmRepaymentPlanBinding implements com.elvodex.credit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Registers views by resource id so mapBindings stores them at slots 3 to 5. Slots 1 and 2
        // are not listed here and are filled by mapBindings from the layout itself.
        sViewsWithIds.put(R.id.get_cash_coupon_bg_img, 3);
        sViewsWithIds.put(R.id.repayment_plan_title, 4);
        sViewsWithIds.put(R.id.repayment_plan_subtitle, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCloseCallback;

    public LayoutCashconfirmRepaymentPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers the root at slot 0 plus the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutCashconfirmRepaymentPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle. The argument order follows the superclass parameters, so each cast index must
        // match sViewsWithIds; for example, bindings[4] is the title and bindings[5] the subtitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags left on the bound views during mapping, so they do not stay on the live
        // views.
        this.mboundView0.setTag(null);
        this.recyclerContainer.setTag(null);
        this.repaymentPlanClose.setTag(null);
        setRootTag(root);
        // listeners
        mCloseCallback = new com.elvodex.credit.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value with the full-invalidate bit, so the first pass
        // attaches the listener even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no variable, and both masks in executeBindings include it, so
                // this rebinds the adapter and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set since the last executeBindings is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2 and 4 match the notifyPropertyChanged calls in the setters; any other id returns
        // false.
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((pp.elvodex.credit.cash.model.GetCashAdapter) variable);
        }
        else if (4 == variableId) {
            setClickDelegate((pp.elvodex.credit.cash.view.activity.CashConfirmActivity.ClickDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable pp.elvodex.credit.cash.model.GetCashAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The field is written before the lock, and the dirty bit is set under it;
            // requestRebind schedules executeBindings and does not run it now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setClickDelegate(@Nullable pp.elvodex.credit.cash.view.activity.CashConfirmActivity.ClickDelegate ClickDelegate) {
        this.mClickDelegate = ClickDelegate;
        synchronized(this) {
            // Bit 0x2 is in neither mask in executeBindings, so setting only the delegate rebinds
            // no view; the click path reads the field directly.
            mDirtyFlags |= 0x2L;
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
        // Copying and clearing under one lock means a setter that runs during this pass sets a new
        // bit and gets its own pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        pp.elvodex.credit.cash.model.GetCashAdapter adapter = mAdapter;
        pp.elvodex.credit.cash.view.activity.CashConfirmActivity.ClickDelegate clickDelegate = mClickDelegate;

        // The mask 0x5 is the adapter bit 0x1 plus the full bit 0x4. After setAdapter alone, 0x1 &
        // 0x5 = 0x1 and the adapter is applied. After setClickDelegate alone, 0x2 & 0x5 = 0 and
        // nothing is applied.
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerContainer.setAdapter(adapter);
        }
        // The listener depends on no variable, so it is set only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.repaymentPlanClose.setOnClickListener(mCloseCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        pp.elvodex.credit.cash.view.activity.CashConfirmActivity.ClickDelegate clickDelegate = mClickDelegate;
        // clickDelegate != null
        boolean clickDelegateJavaLangObjectNull = false;

        // The delegate is read when the click happens, so a later setClickDelegate takes effect
        // without a rebind; while it is null, the click does nothing.
        clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
        if (clickDelegateJavaLangObjectNull) {
            clickDelegate.onCloseRepaymentPlan(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): clickDelegate
        flag 2 (0x4L): null
    flag mapping end*/
}
