/*
 * Binds the user-center fragment layout, whose root is a LinearLayout holding a RecyclerView, a
 * SmartRefreshLayout and a TitleBar, to a single UserCenterAdapter variable. setAdapter or
 * setVariable stores the adapter, raises dirty bit 0x1 and requests a rebind. executeBindings
 * later takes and clears the dirty bits under the lock and passes the adapter to the RecyclerView.
 * The constructor maps the views, then calls invalidateAll so the first binding pass runs even if
 * no adapter is ever set.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sybetro.jmstore.R;

public class FragmentUsercenterBindingImpl extends FragmentUsercenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go to bindings slots 2 and 3; the title bar id comes from
        // com.sybetro.jmstore.R, while the refresh layout id comes from com.elvodex.credit.R.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(com.elvodex.credit.R.id.refresh_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentUsercenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: slot 0 is the root, slot 1 is the tagged RecyclerView,
        // and slots 2 and 3 are the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentUsercenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.elvodex.middlemodule.widget.TitleBar) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The views are now held in fields, so the tags the layout used to locate them are cleared
        // for ordinary use.
        this.rootLayout.setTag(null);
        this.recyclerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, not every bit, but executeBindings tests 0x3, so a
                // full invalidate still re-applies the adapter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, whether from setAdapter (0x1) or from
            // invalidateAll (0x2).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the adapter. Any other id leaves the binding unchanged and returns
        // false so the caller knows the value was not taken; a wrong type fails at the cast.
        if (2 == variableId) {
            setAdapter((pp.elvodex.credit.index.model.UserCenterAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable pp.elvodex.credit.index.model.UserCenterAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The adapter is stored before the bit is raised, so the pass that sees 0x1 always
            // reads the new adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a setAdapter that runs during this
            // pass raises a bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.index.model.UserCenterAdapter adapter = mAdapter;
        // Example: after setAdapter only, the bits are 0x1, 0x1 & 0x3 is nonzero, and the adapter
        // (possibly null) is set on the RecyclerView.
        if ((dirtyFlags & 0x3L) != 0) {

                this.recyclerContainer.setAdapter(adapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
