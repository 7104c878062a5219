/*
 * Hands a GetCashAdapter to the list's RecyclerView, the one value this layout binds. setAdapter
 * sets bit 0x1 and invalidateAll sets bit 0x2; executeBindings zeroes both under a lock and, if
 * either was set, assigns the current adapter. The four other views are mapped by id only and hold
 * no bound data.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.cash.model.GetCashAdapter;

/**
 * Binds layout_getcash_bankcard_list. The adapter variable is set on the RecyclerView; the other
 * views are found by id and wired by ChooseBankCardPanel.
 */
public class LayoutGetcashBankcardListBindingImpl extends LayoutGetcashBankcardListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the bound RecyclerView; the ids take slots 2 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.choose_bankcard_title, 2);
        sViewsWithIds.put(R.id.choose_bankcard_close, 3);
        sViewsWithIds.put(R.id.choose_bankcard_add_icon, 4);
        sViewsWithIds.put(R.id.choose_bankcard_add, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutGetcashBankcardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the tagged RecyclerView and the four views located through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutGetcashBankcardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table: slot 5 choose_bankcard_add, 4 the add icon, 3 the close
        // view, 2 the title and 1 the RecyclerView, in the order the parent constructor takes
        // them.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the RecyclerView carry binding tags, so only they are cleared; views
        // found by id need nothing.
        this.recyclerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, since the adapter block tests mask 0x3.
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
        // Variable id 2 is the adapter here; any other id returns false, and a wrong type fails
        // the cast.
        if (2 == variableId) {
            setAdapter((GetCashAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable GetCashAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the variable id checked in setVariable.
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
        // Bits set during the pass survive for the next one because the copy and reset happen
        // together under the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetCashAdapter adapter = mAdapter;

        // Either bit assigns the adapter again, so a full invalidation hands the same adapter to
        // the RecyclerView once more, and a null adapter is passed on as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.recyclerContainer.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
