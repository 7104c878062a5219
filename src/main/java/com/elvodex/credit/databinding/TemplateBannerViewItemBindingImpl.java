/*
 * Keeps the BannerView in template_banner_view_item in step with the BannerItem set on this
 * binding. setItem and invalidateAll set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock, reads bannerData and interval
 * from the item, and hands them with the view to DataBindingAdapter.bindBannerData. The lock on
 * this guards only the flags, so a bit set while a rebind runs survives for the next pass.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvodex.middlemodule.widget.banner.BannerView;

import pp.elvodex.credit.index.model.bean.BannerItem;
import pp.elvodex.credit.utils.DataBindingAdapter;

public class TemplateBannerViewItemBindingImpl extends TemplateBannerViewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no id-only views, so both lookup tables stay
        // null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final BannerView mboundView1;

    public TemplateBannerViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 2 views: slot 0 is the RelativeLayout
        // root and slot 1 is the BannerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TemplateBannerViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the lookup tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (BannerView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so DataBindingUtil can return the same binding for that
        // view later.
        setRootTag(root);
        // Forces the first rebind even if no item is ever set; in that case the adapter gets null
        // data and an interval of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the force-all bit. executeBindings tests against 0x3, so this bit alone
                // is enough to push the item's values again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setItem or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout takes. Any other id changes nothing and returns
        // false, and a value that is not a BannerItem makes the cast throw ClassCastException.
        if (1 == variableId) {
            setItem((BannerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BannerItem Item) {
        // The field is written outside the lock; only the dirty bit below is guarded.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told before the rebind is requested.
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
            // Reading and zeroing in one locked step means a setItem that arrives mid-pass sets a
            // fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int javaDataItemInterval = 0;
        java.util.ArrayList<BannerView.ImageInfo> javaDataItemBannerData = null;
        pp.elvodex.credit.index.model.bean.BannerItem item = mItem;

        // Example: after setItem only, flags are 0x1, and 0x1 & 0x3 = 1, so the item is read.
        // After invalidateAll only, 0x2 & 0x3 = 2, so it is read too.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults, null and 0, still go to the adapter below.
                if (item != null) {
                    // read Item.bannerData
                    javaDataItemBannerData = item.getBannerData();
                    // read Item.interval
                    javaDataItemInterval = item.getInterval();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingAdapter.bindBannerData(this.mboundView1, javaDataItemBannerData, javaDataItemInterval);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
