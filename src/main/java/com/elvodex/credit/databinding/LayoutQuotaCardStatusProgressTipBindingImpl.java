/*
 * Shows a QuotaCardStatusProgressTipItem's title and tip in two texts on a card with rounded
 * corners. setItem sets dirty bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings reads the title and tip when either bit is set. It applies the rounded
 * background only on a 0x2 (full) pass. There are no click handlers or observed fields, so the
 * views change only when the item is replaced or everything is invalidated.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

public class LayoutQuotaCardStatusProgressTipBindingImpl extends LayoutQuotaCardStatusProgressTipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view is found by id alone. The root and both texts carry bindings, so
        // they fill the 3 slots asked for in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutQuotaCardStatusProgressTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutQuotaCardStatusProgressTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to textView (title) and slot 2 to textView2 (tip). This order must match
        // both the base constructor and the setText calls in executeBindings.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags on the root and both texts, then calling setRootTag, records this
        // binding on the root view for later bind calls.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than OR-ing it in, yet the item is still read, because
                // the item reads and texts are tested against the mask 0x3.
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
        // Id 1 is the item; any other id returns false so the caller knows it was not taken.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.widget.card.bean.QuotaCardStatusProgressTipItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.widget.card.bean.QuotaCardStatusProgressTipItem Item) {
        // The field is written before the flag is set, so the requested pass sees the new item. A
        // null item sends null title and tip to both texts.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the local field count is 0), so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setItem during this pass sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTip = null;
        java.lang.String itemTitle = null;
        pp.elvodex.credit.widget.card.bean.QuotaCardStatusProgressTipItem item = mItem;

        // Example: after setItem alone the flags are 0x1, so the texts refresh and the background
        // step under 0x2 is skipped. After invalidateAll the flags are 0x2, and both steps run.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.tip
                itemTip = item.getTip();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The drawable and the radius come from resources and not from the item, so they are
            // applied only on a full pass.
            pp.elvodex.credit.utils.DataBindingAdapter.bindRoundDrawable(this.rootLayout, R.drawable.ic_card, this.rootLayout.getResources().getDimension(R.dimen.common_round_radius), this.rootLayout.getResources().getDimension(R.dimen.common_round_radius), 0.0f, 0.0f);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, itemTip);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
