/*
 * Keeps the RecyclerView's adapter in step with the adapter variable. setAdapter stores the value,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings applies
 * the adapter whenever either bit is set. No observable field is tracked.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.credit.R;
import com.elvodex.middlemodule.recycleview.databinding.MultiTypeAsyncAdapter;

public class ActivityQuotaCenterBindingImpl extends ActivityQuotaCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the status view is found by id. The recycler, slot 1, and the root frame, slot 0,
        // are found by their layout tags.
        sViewsWithIds.put(R.id.status_view, 2);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public ActivityQuotaCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the recycler and the status view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityQuotaCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.elvodex.middlemodule.widget.statutsview.LoadingStatusView) bindings[2]
            );
        // The root frame is kept as a private field because the parent exposes no handle for it.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.recycleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, so the adapter is applied on the first pass even
                // if it was never set.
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
        // Variable id 2 is the adapter; any other id returns false.
        if (2 == variableId) {
            setAdapter((MultiTypeAsyncAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable MultiTypeAsyncAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1 means the adapter was replaced.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock makes hasPendingBindings false, and lets a setter
            // called during binding queue a new pass.
            mDirtyFlags = 0;
        }
        MultiTypeAsyncAdapter adapter = mAdapter;

        // 0x3 is 0x1 and 0x2 combined. A null adapter is passed through, which leaves the
        // RecyclerView with no adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            this.recycleView.setAdapter(adapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change report is declined.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
    flag mapping end*/
}
