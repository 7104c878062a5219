/*
 * Pushes a BottomLabelItem into the bottom-label template: its sloganImg goes to the icon through
 * DataBindingAdapter.bindUrl and its sloganText to the unnamed TextView. setItem and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and updates both views together. Both views are always set in the same pass, so
 * the icon and the text cannot show two different items.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pp.elvodex.credit.index.model.bean.BottomLabelItem;
import pp.elvodex.credit.utils.DataBindingAdapter;

public class TemplateBottomLabelItemBindingImpl extends TemplateBottomLabelItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-only views exist, so neither lookup table is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public TemplateBottomLabelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 3 views: slot 0 is the RelativeLayout root, slot 1 the icon and slot
        // 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TemplateBottomLabelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the lookup tags on the three views once they are captured, because the tags were
        // only needed by mapBindings.
        this.ivIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view back to this binding for later lookups through DataBindingUtil.
        setRootTag(root);
        // Ensures both views are filled on the first frame even without an item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything". It falls inside the 0x3 mask used in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled. A wrong type for it throws ClassCastException, and other ids
        // return false without any effect.
        if (1 == variableId) {
            setItem((BottomLabelItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BottomLabelItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll rather than overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers first; requestRebind then schedules executeBindings instead of
        // running it now.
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
            // Flags are copied and zeroed under the lock, so a bit set later triggers a new pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaDataItemSloganImg = null;
        java.lang.String javaDataItemSloganText = null;
        pp.elvodex.credit.index.model.bean.BottomLabelItem item = mItem;

        // Example: flags 0x1 from setItem give 0x1 & 0x3 = 1, so sloganImg and sloganText are read
        // from the item.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, and the nulls are still passed on below.
                if (item != null) {
                    // read Item.sloganImg
                    javaDataItemSloganImg = item.getSloganImg();
                    // read Item.sloganText
                    javaDataItemSloganText = item.getSloganText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingAdapter.bindUrl(this.ivIcon, javaDataItemSloganImg);
            // TextViewBindingAdapter.setText leaves the TextView untouched when the new text
            // equals the current one.
            TextViewBindingAdapter.setText(this.mboundView2, javaDataItemSloganText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
