/*
 * Pushes a QuotaCardStatusItem onto the single QuotaCardStateView at the root of its layout.
 * setItem sets dirty bit 0x1 and invalidateAll sets 0x2, and both only request a rebind.
 * executeBindings later reads item.getCardDataBean() and hands the result to
 * DataBindingAdapter.bindQuotaCardData.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a QuotaCardStatusItem's card data onto the root QuotaCardStateView.
 */
public class TemplateQuotaCardStatusItemBindingImpl extends TemplateQuotaCardStatusItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final pp.elvodex.credit.widget.card.QuotaCardStateView mboundView0;

    public TemplateQuotaCardStatusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one bound view, so mapBindings fills an array of length 1 whose index 0 is the
        // root QuotaCardStateView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TemplateQuotaCardStatusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (pp.elvodex.credit.widget.card.QuotaCardStateView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full bind, so bindQuotaCardData runs once even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the full-refresh bit alone.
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
        // Any id other than 1 is refused with false, and the item is left as it was.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.quota.model.bean.QuotaCardStatusItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.quota.model.bean.QuotaCardStatusItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Adds the item bit to any bits already pending; for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Clearing under the lock means a setItem during this pass marks a fresh bit and
            // triggers another rebind.
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.quota.model.bean.QuotaCardStatusItem item = mItem;
        pp.elvodex.credit.index.model.bean.CardDataBean itemCardDataBean = null;

        // Either bit passes the 0x3 mask, so 0x1, 0x2 and 0x3 all lead to a fresh read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.cardDataBean
                    itemCardDataBean = item.getCardDataBean();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // itemCardDataBean is null when the item is null or returns none, and it is passed to
            // the adapter as is.
            pp.elvodex.credit.utils.DataBindingAdapter.bindQuotaCardData(this.mboundView0, itemCardDataBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
