/*
 * Shows a ShopEntryDetailItem as an image, a hit line and a price line inside a clickable
 * LinearLayout. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, reads the mock fields, hands the image value to
 * DataBindingAdapter.bindUrl and sends the two strings to the TextViews. The click listener is
 * attached only on a full refresh and looks up mItem when the row is tapped, so it never needs
 * reattaching when the item changes.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.credit.generated.callback.OnClickListener;

/**
 * Binds one ShopEntryDetailItem: image, hit and price. A click on the row calls
 * item.onClick(item).
 */
public class ShopEntryDetailItemBindingImpl extends ShopEntryDetailItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ShopEntryDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShopEntryDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 is created; that listener reports taps to _internalCallbackOnClick
        // with source id 1. The first pass carries bit 0x2, so it finds the listener ready to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, the bit that reattaches the click listener and, through the
                // 0x3 mask, also rebinds the image and both texts.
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
        if (1 == variableId) {
            setItem((pp.elvodex.credit.index.model.bean.ShopEntryDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.index.model.bean.ShopEntryDetailItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets only 0x1, so item fields are rebound but the listener stays as attached, which
            // is enough because clicks read mItem. Example: a row gets a new item and the flags go
            // from 0 to 0x1; 0x1 & 0x2 is 0, so setOnClickListener is skipped.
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
            // Done under the lock in one step, so a setItem during this pass leaves its bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.index.model.bean.ShopEntryDetailItem item = mItem;
        java.lang.Object itemMockUrl = null;
        java.lang.String itemMockHit = null;
        java.lang.String itemMockPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three values null, and they are still passed to bindUrl
                // and both TextViews rather than skipped.
                if (item != null) {
                    // read item.mockUrl
                    itemMockUrl = item.getMockUrl();
                    // read item.mockHit
                    itemMockHit = item.getMockHit();
                    // read item.mockPrice
                    itemMockPrice = item.getMockPrice();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Only a full refresh reaches here; an item change alone sets 0x1 and skips this call.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            pp.elvodex.credit.utils.DataBindingAdapter.bindUrl(this.mboundView1, itemMockUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMockHit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMockPrice);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                pp.elvodex.credit.index.model.bean.ShopEntryDetailItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;


                itemJavaLangObjectNull = (item) != (null);
                // A tap with no item bound does nothing; otherwise the item receives itself as the
                // onClick argument.
                if (itemJavaLangObjectNull) {

                    item.onClick(item);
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
