/*
 * Writes a GetLimitStrategyItem's title into a TextView and its list of IItem entries into a
 * RecyclerView, both inside a LinearLayout root. Flag 0x1 marks a changed item and 0x2 a full
 * rebuild. setItem and invalidateAll set these flags and request a rebind, and executeBindings
 * treats either one the same way through mask 0x3.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.elvodex.middlemodule.recycleview.databinding.IItem;

import java.util.ArrayList;

import pp.elvodex.credit.quota.model.bean.GetLimitStrategyItem;
import pp.elvodex.credit.utils.DataBindingAdapter;

public class LayoutGetLimitStrategyItemBindingImpl extends LayoutGetLimitStrategyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; all three views are found through their binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    private long mDirtyFlags = -1L;

    public LayoutGetLimitStrategyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the title text and 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutGetLimitStrategyItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the views are bound even if setItem is never called, which
        // leaves the title and the list null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and other ids return false without changing anything.
        if (1 == variableId) {
            setItem((GetLimitStrategyItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable GetLimitStrategyItem Item) {
        this.mItem = Item;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setItem during this pass
            // triggers another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        GetLimitStrategyItem item = mItem;
        ArrayList<IItem> itemData = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the title and the data null, and both are still pushed to the
            // views below, which clears them.
            if (item != null) {
                itemTitle = item.getTitle();
                itemData = item.getData();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            // The list goes to bindRecycleData exactly as getData returns it, and that adapter
            // decides how the RecyclerView shows it.
            DataBindingAdapter.bindRecycleData(this.mboundView2, itemData);
        }
    }
}
