/*
 * Binds an ImproveLimitStrategyItem to layout_improve_limit_strategy_item. The item's title goes
 * into the text view, and its data list is handed to DataBindingAdapter.bindRecycleData for the
 * recycler view. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes the flags and clears them under the lock, reads the item once, and
 * reapplies both bindings when bit 0x1 (item changed) or bit 0x2 (full rebind) is set.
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

import pp.elvodex.credit.quota.model.bean.ImproveLimitStrategyItem;
import pp.elvodex.credit.utils.DataBindingAdapter;

public class LayoutImproveLimitStrategyItemBindingImpl extends LayoutImproveLimitStrategyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all three are reached through slots 0 to 2 of the bindings
        // array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RecyclerView mboundView2;

    public LayoutImproveLimitStrategyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots hold the root LinearLayout, the title TextView and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutImproveLimitStrategyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root, so a later bind on the same root can find it.
        setRootTag(root);
        // A full rebind from the start means the title and list are bound once, with nulls, even
        // before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing any pending 0x1 bit is harmless, because the 0x3 mask in
                // executeBindings covers both bits.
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
        // Id 1 is the item; any other id returns false and changes nothing, and a value of the
        // wrong type fails the cast.
        if (1 == variableId) {
            setItem((ImproveLimitStrategyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ImproveLimitStrategyItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together means bits set during binding cause another
            // pass, rather than being dropped.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        ImproveLimitStrategyItem item = mItem;
        // item != null ? item.getData() : null
        ArrayList<IItem> itemDataJavaLangObjectNullItemGetDataNull = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item != null ? item.getTitle() : null
        String itemTitleJavaLangObjectNullItemGetTitleNull = null;

        if ((dirtyFlags & 0x3L) != 0) {

            itemJavaLangObjectNull = (item) != (null);
            // With a null item both locals stay null, and null is what the text view and the list
            // receive.
            if (itemJavaLangObjectNull) {


                itemDataJavaLangObjectNullItemGetDataNull = item.getData();
                itemTitleJavaLangObjectNullItemGetTitleNull = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {


            // A null title, from a null item or a null getTitle(), is passed straight to the
            // adapter.
            TextViewBindingAdapter.setText(this.mboundView1, itemTitleJavaLangObjectNullItemGetTitleNull);

            // Runs on every 0x1 or 0x2 pass, including with null data; bindRecycleData decides how
            // the list reacts.
            DataBindingAdapter.bindRecycleData(this.mboundView2, itemDataJavaLangObjectNullItemGetDataNull);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
