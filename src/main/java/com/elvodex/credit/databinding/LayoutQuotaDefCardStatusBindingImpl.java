/*
 * Keeps a two-bit dirty mask that setItem, invalidateAll and executeBindings share under the
 * object lock: 0x1 marks a new item and 0x2 a full refresh. executeBindings copies and clears the
 * mask. A full refresh attaches the click listener and the rounded ic_card background, and either
 * bit copies limitText to textView2 and buttonText to textView3. When the item is null, both texts
 * are pushed as null.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elvodex.credit.R;
import com.elvodex.credit.generated.callback.OnClickListener;

import pp.elvodex.credit.utils.DataBindingAdapter;
import pp.elvodex.credit.widget.NumberRunningTextView;
import pp.elvodex.credit.widget.card.bean.QuotaCardStatusDefItem;

/**
 * Binds one QuotaCardStatusDefItem: the running limit and the button text. Clicks on the root view
 * are forwarded to the item.
 */
public class LayoutQuotaDefCardStatusBindingImpl extends LayoutQuotaDefCardStatusBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 and 2 the bound views; textView is found by id at slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public LayoutQuotaDefCardStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must be one more than the highest slot used (3, textView), or mapBindings
        // would have no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutQuotaDefCardStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (NumberRunningTextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Called last so that mCallback1 is set before the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes both the 0x2 test and the 0x3 test in executeBindings, so this
                // one assignment refreshes everything.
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
            setItem((QuotaCardStatusDefItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable QuotaCardStatusDefItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing rather than assigning means that after invalidateAll the mask becomes 0x2 |
            // 0x1 = 0x3, and the full refresh still happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings instead of running it here, so several setItem
        // calls in a row can share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the item is not observed field by field; changes inside it show
        // only after setItem is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the lock lets a setItem made during this pass set a bit
            // that survives to the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemLimitText = null;
        java.lang.String itemButtonText = null;
        QuotaCardStatusDefItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, both strings stay null and are still pushed to the views
                // below.
                if (item != null) {
                    // read item.limitText
                    itemLimitText = item.getLimitText();
                    // read item.buttonText
                    itemButtonText = item.getButtonText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
            // All four corner radii use the common_round_radius dimension, read from resources on
            // every full refresh.
            DataBindingAdapter.bindRoundDrawable(this.mboundView0, R.drawable.ic_card
                        , this.mboundView0.getResources().getDimension(R.dimen.common_round_radius)
                        , this.mboundView0.getResources().getDimension(R.dimen.common_round_radius)
                        , this.mboundView0.getResources().getDimension(R.dimen.common_round_radius)
                        , this.mboundView0.getResources().getDimension(R.dimen.common_round_radius)
                    );
        }
        // Example: dirtyFlags 0x1 skips the listener and background block above, but still updates
        // both texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            DataBindingAdapter.bindRunningText(this.textView2, itemLimitText);
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed.
            TextViewBindingAdapter.setText(this.textView3, itemButtonText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        QuotaCardStatusDefItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // There is no sourceId switch here, because mCallback1, created with id 1, is the only
        // callback. The item is read at click time, and a null item makes the click do nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
