/*
 * Keeps six views of the new-guide item in step with the current NewGuideBookItem through two
 * dirty bits: setItem sets 0x1 and invalidateAll sets 0x2. Both setters only mark a bit and call
 * requestRebind. executeBindings later takes and clears the bits under the lock, then writes the
 * title, slogan, button tip, background and detail list in one pass. The click listener is created
 * once in the constructor and reads mItem only when a click arrives, so it never needs rebuilding
 * when the item changes.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.credit.generated.callback.OnClickListener;

/**
 * Binds a NewGuideBookItem: title, slogan, button tip, background image and the detail list.
 * The tip's clicks call item.onButtonClick(item.getWebViewParams()).
 */
public class TemplateNewGuideItemBindingImpl extends TemplateNewGuideItemBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings fills the array only with the bound views at indexes 0 to 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The 6 is the length of the array that mapBindings fills; the private constructor reads
     * indexes 0 to 5 from it.
     */
    public TemplateNewGuideItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TemplateNewGuideItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full bind, so the views are filled and the listener attached even if
        // setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the field's all-ones start value, with just the
                // full-refresh bit. Both masks in executeBindings include 0x2, so a full refresh
                // also does everything an item change does.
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
        // Only id 1 is known; any other id leaves the binding unchanged and returns false, so the
        // caller can tell the variable was not taken.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.index.model.bean.NewGuideBookItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.index.model.bean.NewGuideBookItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a pending full refresh (0x2) is not
            // lost.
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
            // The bits are read and reset in one locked step, so a setItem that arrives during
            // binding sets them again and causes another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.index.model.bean.NewGuideBookItem item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemSlogan = null;
        java.lang.String itemButtonTip = null;
        java.lang.String itemBackground = null;
        java.util.ArrayList<com.elvodex.middlemodule.recycleview.databinding.IItem> itemDetailData = null;

        // The mask 0x3 covers both bits, so values are read after setItem (0x1) and after
        // invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value stays null, so the texts get null and both adapters
                // receive null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.slogan
                    itemSlogan = item.getSlogan();
                    // read item.buttonTip
                    itemButtonTip = item.getButtonTip();
                    // read item.background
                    itemBackground = item.getBackground();
                    // read item.detailData
                    itemDetailData = item.getDetailData();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only for the full-refresh bit. After setItem alone, 0x1 & 0x2 is 0, so the
            // listener already attached is kept.
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemSlogan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemButtonTip);
            pp.elvodex.credit.utils.DataBindingAdapter.bindUrl(this.mboundView4, itemBackground);
            pp.elvodex.credit.utils.DataBindingAdapter.bindRecycleData(this.mboundView5, itemDetailData);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                pp.elvodex.credit.index.model.bean.NewGuideBookItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    // mItem is read at click time, so a click uses whatever item was set last;
                    // with no item, the click does nothing.
                    item.onButtonClick(item.getWebViewParams());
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
