/*
 * Shows a NewGuideBookDetailItem as an icon, a title and a tip inside a clickable LinearLayout.
 * setItem and invalidateAll mark mDirtyFlags under the object lock and request a rebind.
 * executeBindings snapshots and clears the flags, reads the three getters, sends the icon value to
 * DataBindingAdapter.bindUrl and sends the strings to the TextViews. The click listener is
 * attached only on a full refresh and reads mItem at tap time, so replacing the item never needs a
 * new listener.
 */
package com.elvodex.credit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elvodex.credit.generated.callback.OnClickListener;

import pp.elvodex.credit.index.model.bean.NewGuideBookDetailItem;
import pp.elvodex.credit.utils.DataBindingAdapter;

/**
 * Binds one NewGuideBookDetailItem: icon, title and tip. A click on the row calls item.onClick.
 */
public class TemplateNewGuideDetailItemBindingImpl extends TemplateNewGuideDetailItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public TemplateNewGuideDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TemplateNewGuideDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 is created with source id 1 and routed to
        // _internalCallbackOnClick. It must exist by then, because the first pass carries bit 0x2
        // and attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly 0x2, the bit that attaches the listener and, through the 0x3 mask,
                // rebinds the icon, title and tip.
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
            setItem((NewGuideBookDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable NewGuideBookDetailItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only 0x1 is added, so the next pass updates the icon and texts but leaves the
            // listener alone. Example: flags go from 0 to 0x1; 0x1 & 0x2 is 0, so
            // setOnClickListener is skipped.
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
            // Read and reset together under the lock, so a setItem that races this pass leaves a
            // bit for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object itemIconUrl = null;
        java.lang.String itemTitle = null;
        java.lang.String itemTipContent = null;
        NewGuideBookDetailItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item keeps all three values null, and they are still handed to bindUrl
                // and the TextViews.
                if (item != null) {
                    // read item.iconUrl
                    itemIconUrl = item.getIconUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.tipContent
                    itemTipContent = item.getTipContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            DataBindingAdapter.bindUrl(this.mboundView1, itemIconUrl);
            TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            TextViewBindingAdapter.setText(this.mboundView3, itemTipContent);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        NewGuideBookDetailItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        // sourceId is not checked because mCallback1 is the only listener. A tap with no item
        // bound does nothing; otherwise the item is passed to its own onClick.
        if (itemJavaLangObjectNull) {

            item.onClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
