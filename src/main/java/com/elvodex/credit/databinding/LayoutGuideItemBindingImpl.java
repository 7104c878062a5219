/*
 * Binds a GuideItem to layout_guide_item. The text view at binding slot 1 is shown or hidden from
 * the item's dismissed flag, and clicks on it are forwarded to the item's onBtnClick. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes the
 * flags and clears them under the lock, then applies only the work whose bits are set. Bit 0x1
 * means the item changed and bit 0x2 means a full rebind.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;
import com.elvodex.credit.generated.callback.OnClickListener;

import pp.elvodex.credit.splash.bean.GuideItem;

public class LayoutGuideItemBindingImpl extends LayoutGuideItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_bg is found by its id, and it goes into slot 2 of the bindings array; the root
        // and the text view take slots 0 and 1.
        sViewsWithIds.put(R.id.iv_bg, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback46;

    public LayoutGuideItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 entries, one for each view this class holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutGuideItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback46 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches the click listener and
        // applies visibility even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending 0x1 bit, and nothing is lost, because
                // executeBindings tests the mask 0x3, which covers both bits.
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
        // Id 1 is the item variable. Any other id leaves the state untouched and returns false,
        // which tells the caller that the variable is not in this layout. A value that is not a
        // GuideItem throws ClassCastException at the cast.
        if (1 == variableId) {
            setItem((GuideItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GuideItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear about the new item before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are watched and there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setItem that arrives
            // during binding sets fresh bits and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        GuideItem item = mItem;
        // item.isDismissed()
        boolean itemIsDismissedJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item != null ? item.isDismissed() : false
        boolean itemIsDismissedItemJavaLangObjectNullViewVISIBLEViewGONE = false;
        // item.isDismissed() ? View.VISIBLE : View.GONE
        int itemIsDismissedViewVISIBLEViewGONE = 0;

        // A null item counts as not dismissed. An item whose getDismissed() returns true gives
        // View.VISIBLE, and a false flag or a null item gives View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                // item != null
                itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                    // item.isDismissed()
                    itemIsDismissedJavaLangObjectNull = item.getDismissed();
            }
            // Records in the local flags which branch was taken: 0x8 for a non-null dismissed
            // item, 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemJavaLangObjectNull && itemIsDismissedJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // item != null ? item.isDismissed() : false
                itemIsDismissedItemJavaLangObjectNullViewVISIBLEViewGONE = ((itemJavaLangObjectNull) ? (itemIsDismissedJavaLangObjectNull) : (false));


                // item.isDismissed() ? View.VISIBLE : View.GONE
                itemIsDismissedViewVISIBLEViewGONE = ((itemIsDismissedItemJavaLangObjectNullViewVISIBLEViewGONE) ? (View.VISIBLE) : (View.GONE));
        }
        // The listener does not depend on the item, so it is attached only on a full rebind (0x2).
        // A plain setItem sets only 0x1 and leaves the listener alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setItem with getDismissed() false gives flags 0x1; 0x1 & 0x3 is non-zero,
            // so the text view is set to GONE.
            this.mboundView1.setVisibility(itemIsDismissedViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        GuideItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem is read at click time, so the click goes to the current item even while a rebind
        // is pending. A null item makes the click do nothing, and sourceId is not checked.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onBtnClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
