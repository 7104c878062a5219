/*
 * Connects a shop list layout's RecyclerView to a ShopListAdapter. The constructor maps the
 * inflated view tree into a nine-slot array, passes the typed views to the base class, clears
 * their tags and schedules a first rebind. setAdapter stores the adapter, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the dirty bits under a lock and pushes
 * the adapter into the RecyclerView when bit 0x1 or 0x2 is set. Every read or write of mDirtyFlags
 * locks on this instance.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.credit.R;

public class ActivityShopListBindingImpl extends ActivityShopListBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.common_tabs, 4);
        sViewsWithIds.put(R.id.t_tab_layout, 5);
        sViewsWithIds.put(R.id.t_tab_title, 6);
        sViewsWithIds.put(R.id.image_price, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityShopListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the size of the bindings array, slots 0 through 8, so it must stay above the
        // highest slot index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityShopListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on these bound views only serve to locate them during mapping, so each is
        // cleared once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerContainer.setTag(null);
        // Links the root view to this binding so it can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is invalid. It is assigned rather than OR'd, and
                // executeBindings tests mask 0x3, so the adapter is re-applied on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is set. This layout has no child bindings
            // to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 (the adapter) is accepted. Any other id returns false so the caller
        // knows it was not handled.
        if (2 == variableId) {
            setAdapter((pp.elvodex.credit.shop.view.adapter.ShopListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable pp.elvodex.credit.shop.view.adapter.ShopListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1 marks the adapter as changed. OR keeps a pending 0x2 invalidation intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Taking the flags and zeroing them in one locked step means a setter that runs during
            // this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.shop.view.adapter.ShopListAdapter mAdapter = this.mAdapter;

        // For example, after setAdapter alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, which is
        // nonzero, so the adapter is set. After invalidateAll, 0x2 & 0x3 = 0x2 also passes. A null
        // adapter is passed through as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerContainer.setAdapter(mAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
