/*
 * setItem sets bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind. executeBindings
 * zeroes the bits under a lock, reads the item's dismissed flag and sets the text view's
 * visibility whenever mask 0x3 matches; the click listener is attached only for 0x2. Clicks come
 * back through _internalCallbackOnClick with source id 1 and reach whichever item is set at click
 * time.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.credit.R;
import com.elvodex.credit.generated.callback.OnClickListener;

/**
 * Shows the text view only while item.getDismissed() is true, and forwards its clicks to
 * item.onBtnClick(). Same views as layout_guide_item.
 */
public class LayoutGuideItem2BindingImpl extends LayoutGuideItem2Binding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_bg takes slot 2 because slot 1 is the tagged text view and slot 0 the root.
        sViewsWithIds.put(R.id.iv_bg, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutGuideItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, the bound text view and iv_bg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutGuideItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes ivBg in the parent.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the binding tag that mapBindings used to find the view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Even with 0x1 dropped, 0x2 passes the 0x3 mask, so visibility is recomputed from
                // mItem.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True between any set call and the next executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the item; other ids return false, and a value of another type fails the
        // cast.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.splash.bean.GuideItem2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.splash.bean.GuideItem2 Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only 0x1 is set, so visibility is recomputed while the listener from the first full
            // pass stays attached.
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
            // Taking and zeroing the flags together under the lock keeps bits set during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.splash.bean.GuideItem2 item = mItem;
        boolean itemDismissed = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, itemDismissed stays false, which hides the text view.
                if (item != null) {
                    // read item.dismissed
                    itemDismissed = item.getDismissed();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Needs bit 0x2: dirty 0x2 or 0x3 attaches the listener, dirty 0x1 from setItem does
            // not.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // getDismissed() true gives VISIBLE; false, or no item, gives GONE, which removes the
            // view from the layout and does not just make it invisible.
            this.mboundView1.setVisibility(itemDismissed ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null mItem makes the click a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                pp.elvodex.credit.splash.bean.GuideItem2 item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onBtnClick();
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
