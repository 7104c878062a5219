/*
 * Feeds a MessageItem into a CmsRecMarquee inside the row's root LinearLayout. setItem stores the
 * item, marks it dirty and requests a rebind. executeBindings then reads the icon and the marquee
 * list and passes both to DataBindingAdapter. Dirty bits in a locked long decide whether a pass
 * has work: 0x1 marks a new item, and 0x2 marks the full refresh set on construction.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TemplateMessageItemBindingImpl extends TemplateMessageItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Both adapter calls target this one view, with the icon first and the marquee data second.
     */
    @NonNull
    private final com.elvodex.middlemodule.widget.CmsRecMarquee mboundView1;

    public TemplateMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TemplateMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.elvodex.middlemodule.widget.CmsRecMarquee) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2. Nothing is lost, because the binding mask
                // is 0x3 and every pass rereads the whole item.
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
        // Unknown ids return false and leave the item unchanged.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.index.model.bean.MessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.index.model.bean.MessageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the item property changed; the views are refreshed
        // on the next pass.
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
        pp.elvodex.credit.index.model.bean.MessageItem item = mItem;
        java.util.ArrayList<com.elvodex.middlemodule.bean.MarqueeDetailBean> ItemMarqueeData = null;
        java.lang.String ItemMsgIcon = null;

        // After construction the flags are 0x2, and after a later setItem they are 0x1; the 0x3
        // mask catches either, so both adapters run. A null item sends a null icon and a null
        // list.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.marqueeData
                    ItemMarqueeData = item.getMarqueeData();
                    // read item.msgIcon
                    ItemMsgIcon = item.getMsgIcon();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            pp.elvodex.credit.utils.DataBindingAdapter.bindMarqueeIcon(this.mboundView1, ItemMsgIcon);
            pp.elvodex.credit.utils.DataBindingAdapter.bindTextMarquee(this.mboundView1, ItemMarqueeData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
