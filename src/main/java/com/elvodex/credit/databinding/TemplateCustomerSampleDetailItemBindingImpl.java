/*
 * Fills a customer sample detail row from a CustomerSampleDetailItem and forwards taps on the row
 * to the item. setItem records the item and requests a rebind. executeBindings then copies the
 * avatar URL, nickname and content into the avatar, tvUser and content views. One click listener,
 * created in the constructor, is attached to the root during a full refresh. On each tap it reads
 * the current item and calls its onClick, so the row can be rebound to a new item without
 * replacing the listener.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TemplateCustomerSampleDetailItemBindingImpl extends TemplateCustomerSampleDetailItemBinding implements com.elvodex.credit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * The single listener for the root, with source id 1; it calls back into
     * _internalCallbackOnClick on this object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public TemplateCustomerSampleDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TemplateCustomerSampleDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Layout of the bindings array: index 0 is the root ConstraintLayout, 1 the avatar, 2 the
        // nickname and 3 the content text, which is why mapBindings was sized for four.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvUser.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.elvodex.credit.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 forces the data views to refresh, and the separate 0x2 check in
                // executeBindings also attaches the click listener.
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
            setItem((pp.elvodex.credit.index.model.bean.CustomerSampleDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.index.model.bean.CustomerSampleDetailItem Item) {
        this.mItem = Item;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.index.model.bean.CustomerSampleDetailItem item = mItem;
        java.lang.Object itemUserAvatarUrl = null;
        java.lang.String itemUserNickname = null;
        java.lang.String itemContent = null;

        // Either dirty bit refreshes all three data views; a null item sends a null URL and null
        // text to the adapters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.userAvatarUrl
                    itemUserAvatarUrl = item.getUserAvatarUrl();
                    // read item.userNickname
                    itemUserNickname = item.getUserNickname();
                    // read item.content
                    itemContent = item.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            pp.elvodex.credit.utils.DataBindingAdapter.bindCircleUrl(this.imageView, itemUserAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, itemUserNickname);
        }
        // Only a full refresh reattaches the listener. setItem sets 0x1 alone, so a new item keeps
        // the listener already on the root.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        pp.elvodex.credit.index.model.bean.CustomerSampleDetailItem item = mItem;
        // item != null
        boolean itemNotNull = false;



        itemNotNull = (item) != (null);
        if (itemNotNull) {



            item.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
