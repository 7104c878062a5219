/*
 * Hands a ShopEntryItem's detail list to its RecyclerView through
 * DataBindingAdapter.bindRecycleData. setItem and invalidateAll record what changed in mDirtyFlags
 * under the object lock and request a rebind. executeBindings then takes and clears those bits,
 * reads getDetailData and passes the list on. Bit 0x1 marks a new item and bit 0x2 a full refresh,
 * and either one repeats the same call.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a ShopEntryItem's detail list to its RecyclerView.
 */
public class ShopEntryItemBindingImpl extends ShopEntryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ShopEntryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at index 0 and the RecyclerView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ShopEntryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough for the 0x3 test, so a full refresh also covers any pending
                // item change it overwrites.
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
        // Id 1 is the item variable, the same id announced by notifyPropertyChanged; every other
        // id returns false.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.index.model.bean.ShopEntryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.index.model.bean.ShopEntryItem Item) {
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
            // Snapshot and reset share one locked block, so a setItem during binding keeps its bit
            // for a later pass.
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.index.model.bean.ShopEntryItem item = mItem;
        java.util.ArrayList<com.elvodex.middlemodule.recycleview.databinding.IItem> itemDetailData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the list stays null and is still passed to bindRecycleData
                // rather than skipped.
                if (item != null) {
                    // read item.detailData
                    itemDetailData = item.getDetailData();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Each pass sends the whole list again; nothing here compares it with the previous
            // one.
            pp.elvodex.credit.utils.DataBindingAdapter.bindRecycleData(this.mboundView1, itemDetailData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
