/*
 * Keeps a single CardStateView, the layout root, in step with a CardStatusItem. setItem stores the
 * item, marks it dirty and requests a rebind. The data binding library then calls executeBindings,
 * which reads the item's card data and passes it to DataBindingAdapter.bindCardData. A long of
 * dirty bits, guarded by this object's lock, records what changed between those calls, and the
 * constructor marks a full refresh so the first pass binds.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TemplateCardStatusItemBindingImpl extends TemplateCardStatusItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final pp.elvodex.credit.widget.card.CardStateView mboundView0;

    public TemplateCardStatusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TemplateCardStatusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // mapBindings was asked for exactly one slot, so index 0 is the root view.
        this.mboundView0 = (pp.elvodex.credit.widget.card.CardStateView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, because bit 0x2 alone stands for a
                // full refresh; during construction this also clears the field's all-ones start
                // value.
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
        // Id 1 is the only variable handled here; any other id returns false so the caller knows
        // the value was not taken.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.index.model.bean.CardStatusItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.index.model.bean.CardStatusItem Item) {
        this.mItem = Item;
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.index.model.bean.CardStatusItem item = mItem;
        pp.elvodex.credit.index.model.bean.CardDataBean ItemCardDataBean = null;

        // Mask 0x3 covers both the item bit and the full-refresh bit, so flags of 0x2 after
        // construction or 0x1 after setItem both reach the adapter. A null item leaves the card
        // data null, and that null is passed on.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.cardDataBean
                    ItemCardDataBean = item.getCardDataBean();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            pp.elvodex.credit.utils.DataBindingAdapter.bindCardData(this.mboundView0, ItemCardDataBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
