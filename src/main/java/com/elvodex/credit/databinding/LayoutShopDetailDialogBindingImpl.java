/*
 * Binds a layout with no variables. It maps the ten views once in the constructor and hands nine
 * of them to the superclass, keeping only the root. Its single dirty bit (0x1) is set by
 * invalidateAll and cleared by executeBindings, which has no view updates to make. A rebind
 * therefore only empties the mask, after which hasPendingBindings reports false.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

/**
 * Binds layout_shop_detail_dialog. There are no variables, so the views are only found by id.
 */
public class LayoutShopDetailDialogBindingImpl extends LayoutShopDetailDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout; the ids take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shop_detail_banner, 1);
        sViewsWithIds.put(R.id.shop_detail_close, 2);
        sViewsWithIds.put(R.id.shop_detail_price, 3);
        sViewsWithIds.put(R.id.shop_detail_hit, 4);
        sViewsWithIds.put(R.id.shop_detail_tv1, 5);
        sViewsWithIds.put(R.id.shop_detail_tv2, 6);
        sViewsWithIds.put(R.id.shop_detail_tv3, 7);
        sViewsWithIds.put(R.id.shop_detail_tv4, 8);
        sViewsWithIds.put(R.id.shop_detail_pay, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutShopDetailDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the id slots 1 to 9; any smaller count would leave no room for slot
        // 9, shop_detail_pay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutShopDetailDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order: 4 (hit) comes
        // before 9 (pay) and 3 (price), then 5 to 8 for tv1 to tv4.
        super(bindingComponent, root, 0
            , (com.elvodex.middlemodule.widget.banner.BannerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the views found by id are handed to the superclass
        // unchanged.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a single flag, invalidateAll sets the whole mask to 0x1.
                mDirtyFlags = 0x1L;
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
            // No variable exists to store, so every id returns true and nothing changes.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so there is never a field change to rebind
        // for.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask is the only effect of a rebind, and it makes hasPendingBindings return
        // false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
