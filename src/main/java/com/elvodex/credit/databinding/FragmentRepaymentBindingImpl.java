/*
 * Implements the repayment binding: it locates the root, list, refresh container, status view and
 * title bar, and sets the list's adapter from the bound variable. setAdapter sets bit 0x1 and
 * invalidateAll sets bit 0x2, each under a lock and followed by requestRebind. executeBindings
 * takes those bits and, if either one is set, passes mAdapter to recyclerContainer.setAdapter.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sybetro.jmstore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvodex.middlemodule.widget.TitleBar;
import com.elvodex.middlemodule.widget.statutsview.LoadingStatusView;

import pp.elvodex.credit.index.model.ReplaymentAdapter;

public class FragmentRepaymentBindingImpl extends FragmentRepaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 4. Slot 0 is the root, and slot 1 is the list, which is found by
     * its layout tag because it carries a bound expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(com.elvodex.credit.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.elvodex.credit.R.id.status_view, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x2; a nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentRepaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots, indices 0 to 4, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentRepaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[3], (LoadingStatusView) bindings[4], (TitleBar) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tags on the root and the list so those tags are free for other uses.
        this.recyclerContainer.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which gives the list the current adapter, null if none has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than OR-ing; any pending 0x1 is covered because executeBindings tests
            // both bits together.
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
        // Id 2 is the adapter. Any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (2 == variableId) {
            setAdapter((ReplaymentAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the adapter before setting bit 0x1, so the pass that requestRebind triggers reads the
     * new value; property 2 is then announced to observers.
     */
    public void setAdapter(@Nullable ReplaymentAdapter User) {
        this.mAdapter = User;
        synchronized (this) {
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
        // Takes and clears the flags in one locked step, so changes made during the pass stay
        // pending for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplaymentAdapter adapter = mAdapter;

        // Mask 0x3 tests both bits. After construction the flags are 0x2, so the current adapter
        // is applied; after setAdapter(a) they are 0x1, so a is applied; with neither bit set, the
        // list is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerContainer.setAdapter(adapter);
        }
    }
}
