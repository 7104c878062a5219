/*
 * Binds a CardStatusProgressTipItem to a clickable card root that holds a progress bar, a title
 * and a tip. setItem and invalidateAll only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and updates only the views tied
 * to them. Bit 0x1 marks a new item and bit 0x2 marks the one-time setup of the click listener and
 * background, so that setup reruns only after invalidateAll. Taps go through mCallback29 to
 * _internalCallbackOnClick, which forwards them to the current item.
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
import pp.elvodex.credit.widget.card.bean.CardStatusProgressTipItem;

public class LayoutCardStatusProgressTipBindingImpl extends LayoutCardStatusProgressTipBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback29;

    public LayoutCardStatusProgressTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 are the title and tip, 3 is the progress bar, and 4
        // is the view found by id in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCardStatusProgressTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        mCallback29 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits, including the all-ones starting value, with the setup
                // bit. The 0x3 mask below still matches that bit, so the item views refresh on the
                // same pass.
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
        // Id 1 is the only accepted variable; any other id returns false and changes nothing.
        if (1 == variableId) {
            setItem((CardStatusProgressTipItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CardStatusProgressTipItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets only the item bit, so the next pass skips the listener and background setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemTip = null;
        boolean itemVisibility = false;
        CardStatusProgressTipItem item = mItem;

        // For example, flags 0x1 after setItem give 0x1 & 0x3 = 1, so the item is read, while 0x1
        // & 0x2 = 0 skips the setup block.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, the defaults (null texts and false visibility) are still
                // applied below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.visibility
                    itemVisibility = item.getVisibility();
                    // read item.tip
                    itemTip = item.getTip();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback29);
            // Passes the ic_card drawable and the common_round_radius dimension for all four
            // corners; this reruns only on setup passes.
            DataBindingAdapter.bindRoundDrawable(this.mboundView0, com.elvodex.credit.R.drawable.ic_card
                        , this.mboundView0.getResources().getDimension(R.dimen.common_round_radius)
                        , this.mboundView0.getResources().getDimension(R.dimen.common_round_radius)
                        , this.mboundView0.getResources().getDimension(R.dimen.common_round_radius)
                        , this.mboundView0.getResources().getDimension(R.dimen.common_round_radius)
                    );
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingAdapter.bindProgressVisibility(this.progressCircular, itemVisibility);
            TextViewBindingAdapter.setText(this.textView1, itemTitle);
            TextViewBindingAdapter.setText(this.textView2, itemTip);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mItem at tap time, so each tap reaches whichever item is current. With no item set
        // the tap is ignored, and sourceId is never checked.
        CardStatusProgressTipItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item != null);
        if (itemJavaLangObjectNull) {




            item.onButtonClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, because the binding was built with zero local fields.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
