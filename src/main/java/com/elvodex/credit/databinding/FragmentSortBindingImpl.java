/*
 * Concrete binding for the sort screen: it locates the layout's views, gives each of five row
 * containers a click callback, and routes every click to SortViewModel.openShopList with a fixed
 * argument per row. mDirtyFlags holds two bits, 0x1 for a new view model and 0x2 for a full
 * invalidation. setItem and invalidateAll set them under the object's lock, and executeBindings
 * consumes them. Only the 0x2 bit changes views, by attaching the five listeners; the view model
 * is never pushed into views and is read from mItem at the moment a row is clicked. Construction
 * ends with invalidateAll, so the first binding pass wires the rows.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sybetro.jmstore.R;

public class FragmentSortBindingImpl extends FragmentSortBinding implements com.elvodex.credit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The listed ids fill slots 6 to 14 of the bindings array; slot 0 is the root and slots 1
        // to 5 are the five row containers, which have no listed id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(com.elvodex.credit.R.id.sort_rg, 7);
        sViewsWithIds.put(com.elvodex.credit.R.id.sort_rb_personal, 8);
        sViewsWithIds.put(com.elvodex.credit.R.id.sort_rb_home, 9);
        sViewsWithIds.put(com.elvodex.credit.R.id.sort_iv_haird, 10);
        sViewsWithIds.put(com.elvodex.credit.R.id.sort_iv_oral, 11);
        sViewsWithIds.put(com.elvodex.credit.R.id.sort_iv_makeups, 12);
        sViewsWithIds.put(com.elvodex.credit.R.id.sort_iv_four, 13);
        sViewsWithIds.put(com.elvodex.credit.R.id.sort_iv_down, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootView;
    @NonNull
    private final android.widget.LinearLayout mSortItemView1;
    @NonNull
    private final android.widget.LinearLayout mSortItemView2;
    @NonNull
    private final android.widget.LinearLayout mSortItemView3;
    @NonNull
    private final android.widget.LinearLayout mSortItemView4;
    @NonNull
    private final android.widget.LinearLayout mSortItemView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mSortItemCallback3;
    @Nullable
    private final android.view.View.OnClickListener mSortItemCallback1;
    @Nullable
    private final android.view.View.OnClickListener mSortItemCallback4;
    @Nullable
    private final android.view.View.OnClickListener mSortItemCallback2;
    @Nullable
    private final android.view.View.OnClickListener mSortItemCallback5;

    public FragmentSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 gives slots 0 to 14, matching the highest index, 14, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[7]
            , (com.elvodex.middlemodule.widget.TitleBar) bindings[6]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        // Row N sits in slot N and receives the callback with source id N when executeBindings
        // attaches the listeners.
        this.mSortItemView1 = (android.widget.LinearLayout) bindings[1];
        this.mSortItemView1.setTag(null);
        this.mSortItemView2 = (android.widget.LinearLayout) bindings[2];
        this.mSortItemView2.setTag(null);
        this.mSortItemView3 = (android.widget.LinearLayout) bindings[3];
        this.mSortItemView3.setTag(null);
        this.mSortItemView4 = (android.widget.LinearLayout) bindings[4];
        this.mSortItemView4.setTag(null);
        this.mSortItemView5 = (android.widget.LinearLayout) bindings[5];
        this.mSortItemView5.setTag(null);
        setRootTag(root);
        // listeners
        mSortItemCallback3 = new com.elvodex.credit.generated.callback.OnClickListener(this, 3);
        mSortItemCallback1 = new com.elvodex.credit.generated.callback.OnClickListener(this, 1);
        mSortItemCallback4 = new com.elvodex.credit.generated.callback.OnClickListener(this, 4);
        mSortItemCallback2 = new com.elvodex.credit.generated.callback.OnClickListener(this, 2);
        mSortItemCallback5 = new com.elvodex.credit.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1 bit, which loses nothing because
                // executeBindings never tests 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1, even though a pass for that bit alone
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is known. Other ids return false, and a value that is not a
        // SortViewModel fails the cast.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.index.viewmodel.SortViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.index.viewmodel.SortViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: after construction the flags are 0x2 and the first pass attaches the
            // listeners. A later setItem leaves 0x1, and since 0x1 & 0x2 = 0, that pass sets
            // nothing.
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
            // Taking and clearing the bits under the lock keeps any bits set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.index.viewmodel.SortViewModel item = mItem;
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners do not depend on the view model, so they are set once per full
            // invalidation rather than on each setItem.
            this.mSortItemView1.setOnClickListener(mSortItemCallback1);
            this.mSortItemView2.setOnClickListener(mSortItemCallback2);
            this.mSortItemView3.setOnClickListener(mSortItemCallback3);
            this.mSortItemView4.setOnClickListener(mSortItemCallback4);
            this.mSortItemView5.setOnClickListener(mSortItemCallback5);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        boolean itemNull = false;
        // Source id to argument: 1 gives 19, 2 gives 20, 3 gives 21, 4 gives 27 and 5 gives 28;
        // any other id is ignored.
        switch (sourceId) {
                case 1: {
                    // localize variables for thread safety
                    // item
                    pp.elvodex.credit.index.viewmodel.SortViewModel item = mItem;

                // Each case reads mItem once into a local and calls it only when it is non-null,
                // so a click before setItem does nothing.
                itemNull = (item) != (null);
                    // item != null
            if (itemNull) {

                item.openShopList(19);
                    }
                    break;

                }
                case 5: {
                    // localize variables for thread safety
                    // item
                    pp.elvodex.credit.index.viewmodel.SortViewModel item = mItem;

                itemNull = (item) != (null);
                    // item != null
            if (itemNull) {

                item.openShopList(28);
                    }
                    break;

                }
                case 4: {
                    // localize variables for thread safety
                    // item
                    pp.elvodex.credit.index.viewmodel.SortViewModel item = mItem;

                itemNull = (item) != (null);
                    // item != null
            if (itemNull) {

                item.openShopList(27);
                    }
                    break;

                }
                case 3: {
                    // localize variables for thread safety
                    // item
                    pp.elvodex.credit.index.viewmodel.SortViewModel item = mItem;

                itemNull = (item) != (null);
                    // item != null
            if (itemNull) {

                item.openShopList(21);
                    }
                    break;

                }
                case 2: {
                    // localize variables for thread safety
                    // item
                    pp.elvodex.credit.index.viewmodel.SortViewModel item = mItem;

                itemNull = (item) != (null);
                    // item != null
            if (itemNull) {

                item.openShopList(20);
                    }
                    break;

                }
            }

        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
