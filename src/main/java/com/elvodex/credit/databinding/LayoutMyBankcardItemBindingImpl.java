/*
 * Builds the concrete binding for layout_my_bankcard_item. It finds the root and the six id'd
 * views and hands the six to the base constructor. With no variables or expressions, the dirty
 * flags only carry the full-rebind bit 0x1, and executeBindings clears it without touching any
 * view.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

public class LayoutMyBankcardItemBindingImpl extends LayoutMyBankcardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot in the 7-entry bindings array, from 1 to 6; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.my_bankcard_item_icon1, 1);
        sViewsWithIds.put(R.id.my_bankcard_item_icon2, 2);
        sViewsWithIds.put(R.id.my_bankcard_item_name, 3);
        sViewsWithIds.put(R.id.my_bankcard_item_desc, 4);
        sViewsWithIds.put(R.id.my_bankcard_item_type, 5);
        sViewsWithIds.put(R.id.my_bankcard_item_num, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutMyBankcardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutMyBankcardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base class's parameter order: desc comes from slot 4, the icons
        // from slots 1 and 2, name from slot 3, num from slot 6 and type from slot 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings stays true until the first executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id without storing the value; there is no variable here to receive
        // it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags under the lock, since there are no expressions to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
