/*
 * Feeds a Card50DayStatusItem into the Card50DayStateView that forms the whole 50-day status
 * layout. setItem and invalidateAll record a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, reads cardDataBean from the
 * item and calls DataBindingAdapter.bind50DayCardData with the view. The item has no observable
 * fields here, so only a new setItem or invalidateAll triggers another update.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pp.elvodex.credit.index.model.bean.Card50DayStatusItem;
import pp.elvodex.credit.utils.DataBindingAdapter;
import pp.elvodex.credit.widget.card.Card50DayStateView;

public class TemplateCard50dayStatusItemBindingImpl extends TemplateCard50dayStatusItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout has no includes and no id-only views, so both tables are null.
        sViewsWithIds = null;
    }
    @NonNull
    private final Card50DayStateView mboundView0;

    public TemplateCard50dayStatusItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 1 view; slot 0 is the root itself, a Card50DayStateView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TemplateCard50dayStatusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (Card50DayStateView) bindings[0];
        // Clears the tag used to find the root; setRootTag then stores the binding on that same
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues an initial pass, which sends null card data if no item has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full rebind; the 0x3 mask in executeBindings treats it like a
                // changed item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item. Other ids return false untouched, and a wrong type throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setItem((Card50DayStatusItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Card50DayStatusItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending 0x2 bit set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a concurrent setItem re-marks the flags
            // and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.index.model.bean.CardDataBean javaDataItemCardDataBean = null;
        pp.elvodex.credit.index.model.bean.Card50DayStatusItem item = mItem;

        // Example: flags 0x2 after construction give 0x2 & 0x3 = 2, so mItem is read even though
        // setItem was never called.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item sends a null CardDataBean to the adapter.
                if (item != null) {
                    // read Item.cardDataBean
                    javaDataItemCardDataBean = item.getCardDataBean();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingAdapter.bind50DayCardData(this.mboundView0, javaDataItemCardDataBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
