/*
 * Concrete binding for the shop cart layout: it maps the inflated views into the typed fields,
 * wires the clear and pay buttons to click callbacks, and pushes the adapter into the
 * RecyclerView. A single long, mDirtyFlags, records what changed. setItem, setAdapter and
 * invalidateAll set bits under the object's lock and request a rebind, and executeBindings later
 * takes and clears those bits and updates only the views they affect. Clicks arrive through
 * _internalCallbackOnClick with the source id given to each callback, and they act on whatever
 * view model is stored at that moment, not on a value bound into the views.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sybetro.jmstore.R;

public class FragmentShopCarBindingImpl extends FragmentShopCarBinding implements com.elvodex.credit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to its slot in the bindings array built by mapBindings. Slots 0
        // to 3 are absent from this table and hold the root, the list and the two buttons, whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(com.elvodex.credit.R.id.layout_empty, 5);
        sViewsWithIds.put(com.elvodex.credit.R.id.tv_empty, 6);
        sViewsWithIds.put(com.elvodex.credit.R.id.tv_empty_go, 7);
        sViewsWithIds.put(com.elvodex.credit.R.id.layout_frame, 8);
        sViewsWithIds.put(com.elvodex.credit.R.id.refresh_layout, 9);
        sViewsWithIds.put(com.elvodex.credit.R.id.status_view, 10);
        sViewsWithIds.put(com.elvodex.credit.R.id.shop_car_bottom_tab, 11);
        sViewsWithIds.put(com.elvodex.credit.R.id.layout_index, 12);
        sViewsWithIds.put(com.elvodex.credit.R.id.all_shop_money, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mPayCallback;
    @Nullable
    private final android.view.View.OnClickListener mClearCallback;

    public FragmentShopCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each index from 0 to 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentShopCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.elvodex.middlemodule.widget.statutsview.LoadingStatusView) bindings[10]
            , (com.elvodex.middlemodule.widget.TitleBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.recyclerContainer.setTag(null);
        this.shopToClear.setTag(null);
        this.shopToPay.setTag(null);
        // setRootTag links the root view to this binding so that later lookups on the same view
        // find it.
        setRootTag(root);
        // listeners
        mPayCallback = new com.elvodex.credit.generated.callback.OnClickListener(this, 2);
        mClearCallback = new com.elvodex.credit.generated.callback.OnClickListener(this, 1);
        // Sets the all-views bit so that the first binding pass attaches both listeners and the
        // adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone already drives every branch in
                // executeBindings: 0x4 & 0x6 and 0x4 & 0x4 are both non-zero.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 1 and 2 select item and adapter. Any other id returns false so the caller
        // knows this layout has no such variable, and a value of the wrong type fails the cast.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.shop.viewmodel.ShopDetailViewModel) variable);
        }
        else if (2 == variableId) {
            setAdapter((pp.elvodex.credit.index.model.ShopCarAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.shop.viewmodel.ShopDetailViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a new view model changes no views; the click
            // handlers read mItem when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable pp.elvodex.credit.index.model.ShopCarAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Example: setAdapter alone leaves the flags at 0x2. executeBindings sees 0x2 & 0x6 =
            // 0x2 and sets the adapter, while 0x2 & 0x4 = 0 leaves the listeners untouched.
            mDirtyFlags |= 0x2L;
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
            // Copying and zeroing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.shop.viewmodel.ShopDetailViewModel item = mItem;
        pp.elvodex.credit.index.model.ShopCarAdapter adapter = mAdapter;
        // Mask 0x6 covers the adapter bit and the all-views bit; a null adapter is passed to
        // setAdapter as is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.recyclerContainer.setAdapter(adapter);
        }
        // Listeners are attached only on a full invalidation, since both callbacks are final and
        // never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.shopToClear.setOnClickListener(mClearCallback);
            this.shopToPay.setOnClickListener(mPayCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        boolean itemNull = false;
        // A source id other than 1 or 2 matches no case and is ignored.
        switch (sourceId) {
                case 1: {
                    // localize variables for thread safety
                    // item
                    pp.elvodex.credit.shop.viewmodel.ShopDetailViewModel item = mItem;

                // A click before setItem, or after setItem(null), does nothing.
                itemNull = (item) != (null);
                    // item != null
            if (itemNull) {

                item.clearCart();
                    }
                    break;

                }
                case 2: {
                    // localize variables for thread safety
                    // item
                    pp.elvodex.credit.shop.viewmodel.ShopDetailViewModel item = mItem;

                itemNull = (item) != (null);
                    // item != null
            if (itemNull) {

                item.navigateToPreCredit();
                    }
                    break;

                }
            }

        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
