/*
 * Holds three views, the row LinearLayout and two TextViews, all found by binding tags alone. A
 * two-bit dirty mask under the object lock links setItem (0x1) and invalidateAll (0x2) to
 * executeBindings, which copies and clears the mask before it touches any view. A full refresh
 * attaches the row listener, and any refresh copies the title and subtitle. The row listener
 * reaches _internalCallbackOnClick with source id 1.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.credit.generated.callback.OnClickListener;

/**
 * Binds a SettingItem's title and subtitle. A click on the row calls
 * item.postEvent(item.getAction()).
 */
public class LayoutSettingItemBindingImpl extends LayoutSettingItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; all three views are tagged in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are 0 for the row, 1 for the title view and 2 for the subtitle view,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Ties root to this binding once the child tags are cleared.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Called after mCallback1 is created, because the first pass attaches it to the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is enough for both blocks in executeBindings, since 0x2 & 0x3 is nonzero.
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
        // Only id 1 is accepted; a non-null variable of another type makes the cast throw
        // ClassCastException.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.setting.bean.SettingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.setting.bean.SettingItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps any pending 0x2, so a full refresh queued earlier is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the item is observed, so changing its title in place needs another setItem
        // call to show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together under the lock means a setItem made mid-pass sets a
            // new bit for the next pass.
            mDirtyFlags = 0;
        }
        // Read once, so the title and the subtitle come from the same item.
        pp.elvodex.credit.setting.bean.SettingItem item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, which clears both text views.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full refresh; the listener reads mItem on each click, so a new
            // item needs no new listener.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setItem on a row that is already bound, dirtyFlags is 0x1, so only
            // these two setText calls run.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemSubtitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is mCallback1's id; any other id falls through and nothing happens.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                pp.elvodex.credit.setting.bean.SettingItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    // getAction is read at click time and passed straight back to the same item's
                    // postEvent.
                    item.postEvent(item.getAction());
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
