/*
 * Shows one Card50DayStatusProgressTipItem in a rounded card, with its title and tip in two text
 * views and a circular progress bar whose visibility follows the item. A call to setItem or
 * invalidateAll marks dirty bits and asks for a rebind. executeBindings later takes and clears
 * those bits under the object lock and updates only the views they cover. Clicks on the root go
 * through mCallback1 to _internalCallbackOnClick, which hands them to the current item.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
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
import pp.elvodex.credit.widget.card.bean.Card50DayStatusProgressTipItem;

/**
 * Binds one Card50DayStatusProgressTipItem to the title, tip and spinner views. Clicks on the root
 * view are forwarded to the item.
 */
public class LayoutCard50dayStatusProgressTipBindingImpl extends LayoutCard50dayStatusProgressTipBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root and slots 1 to 3 the bound views; textView is found by id at slot 4.
        sViewsWithIds.put(R.id.textView, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    public LayoutCard50dayStatusProgressTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped from the inflated root: the root, the three bound views and the
        // id-only textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCard50dayStatusProgressTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the base class that no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressCircular.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // By now the field initializer has set every dirty bit, and this narrows them to 0x2, so
        // the first pass sets the listener, the background and all item-driven views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x2 passes both the 0x2 and the 0x3 checks in
                // executeBindings, so one full pass covers everything.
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
        // Only variable id 1, the same id that setItem announces, is accepted; any other id
        // returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setItem((Card50DayStatusProgressTipItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Card50DayStatusProgressTipItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting only 0x1 makes the next pass rebind the texts and the progress visibility,
            // since 0x1 & 0x3 is nonzero, but skip the click listener and background, since 0x1 &
            // 0x2 is zero.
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
        // Bits are taken and cleared together, so a setItem that arrives mid-pass sets fresh bits
        // and is bound on a later pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemTip = null;
        boolean itemVisibility = false;
        Card50DayStatusProgressTipItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the three values keep their defaults, so both texts are set to
                // null and the progress bar is bound with false.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.visibility
                    itemVisibility = item.getVisibility();
                    // read item.tip
                    itemTip = item.getTip();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
            // The same radius dimension is passed four times, so every corner gets equal rounding;
            // this runs only on a full invalidation.
            DataBindingAdapter.bindRoundDrawable(this.mboundView0, R.drawable.bg_50day_card
                        , this.mboundView0.getResources().getDimension(R.dimen.common_round_radius)
                        , this.mboundView0.getResources().getDimension(R.dimen.common_round_radius)
                        , this.mboundView0.getResources().getDimension(R.dimen.common_round_radius)
                        , this.mboundView0.getResources().getDimension(R.dimen.common_round_radius)
                    );
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            DataBindingAdapter.bindProgressVisibility(this.progressCircular, itemVisibility);
            TextViewBindingAdapter.setText(this.textView1, itemTitle);
            TextViewBindingAdapter.setText(this.textView2, itemTip);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        Card50DayStatusProgressTipItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // mItem is read once into a local, so a setItem from another thread between the null check
        // and the call cannot cause a null dereference; with no item the click does nothing.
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
