/*
 * Fills the card status layout from a CardStatusDefItem: three hint texts, a running limit number
 * and a button label, plus a click handler and a rounded background on the root. Pending work is
 * tracked in mDirtyFlags, where 0x1 means the item changed and 0x2 means a full rebuild. setItem
 * and invalidateAll set these bits and request a rebind, and executeBindings later reads and
 * clears them. A click on the root comes back through _internalCallbackOnClick, which forwards it
 * to whatever item is current at click time.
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
import pp.elvodex.credit.widget.card.bean.CardStatusDefItem;

public class LayoutDefCardStatusBindingImpl extends LayoutDefCardStatusBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private final View.OnClickListener mCallback9;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only textView is found by id, and it lands in slot 6 of the bindings array; the other
        // views are found through their binding tags.
        sViewsWithIds.put(R.id.textView, 6);
    }

    public LayoutDefCardStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 5 are tagged views and 6 is the id-only textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutDefCardStatusBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (NumberRunningTextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each tag is cleared once its view is mapped, and setRootTag then marks the root as
        // belonging to this binding.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // The 1 passed here comes back as sourceId in _internalCallbackOnClick when the root is
        // clicked.
        mCallback9 = new OnClickListener(this, 1);
        // Schedules the first full pass, so the views are bound even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than ORing them in, and 0x2 alone is enough, because
            // the item block below tests mask 0x3 and so also runs on a full rebuild.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the item, and any other id returns false without changes. A value of
        // the wrong type fails the cast with ClassCastException.
        if (1 == variableId) {
            setItem((CardStatusDefItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CardStatusDefItem Item) {
        this.mItem = Item;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the same lock, so a setItem that arrives during
            // this pass sets its bit again and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String itemHint3 = null;
        String itemLimitText = null;
        String itemHint1 = null;
        CardStatusDefItem item = mItem;
        String itemButtonText = null;
        String itemHint2 = null;

        // Runs for an item change (0x1) or a full rebuild (0x2). With a null item every string
        // stays null, and the views below are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemHint3 = item.getHint3();
                itemLimitText = item.getLimitText();
                itemHint1 = item.getHint1();
                itemButtonText = item.getButtonText();
                itemHint2 = item.getHint2();
            }
        }
        // The click listener and the rounded background depend on no variable, so they are applied
        // only on a full rebuild, not on every setItem.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback9);

            // The same common_round_radius dimension, resolved to pixels, is passed for all four
            // radius arguments.
            DataBindingAdapter.bindRoundDrawable(this.mboundView0, R.drawable.ic_card,
                    this.mboundView0.getResources().getDimension(R.dimen.common_round_radius),
                    this.mboundView0.getResources().getDimension(R.dimen.common_round_radius),
                    this.mboundView0.getResources().getDimension(R.dimen.common_round_radius),
                    this.mboundView0.getResources().getDimension(R.dimen.common_round_radius));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, itemHint1);
            TextViewBindingAdapter.setText(this.mboundView4, itemHint2);
            TextViewBindingAdapter.setText(this.mboundView5, itemHint3);
            DataBindingAdapter.bindRunningText(this.textView2, itemLimitText);
            TextViewBindingAdapter.setText(this.textView3, itemButtonText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean itemNotNull = false;
        CardStatusDefItem item = mItem;

        // mItem is read when the click happens, so a click before any setItem, or after setting
        // null, does nothing.
        itemNotNull = (item) != (null);
        if (itemNotNull) {
            item.onButtonClick();
        }
    }
}
