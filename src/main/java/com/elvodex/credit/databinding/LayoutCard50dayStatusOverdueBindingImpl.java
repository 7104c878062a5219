/*
 * Fills the 50-day overdue card from a CardStatus50DayOverdueItem and routes root clicks to the
 * item. It follows the same two-bit scheme as the limit card. setItem raises 0x1 and invalidateAll
 * raises 0x2. Both bits refresh the four texts, and only 0x2 attaches the root listener and the
 * rounded overdue background. There is one click source, so _internalCallbackOnClick does not look
 * at the source id.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.credit.R;
import com.elvodex.credit.generated.callback.OnClickListener;

public class LayoutCard50dayStatusOverdueBindingImpl extends LayoutCard50dayStatusOverdueBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-mapped views take slots 5 and 6; slots 1 to 4 are tagged in the layout, and slot
        // 0 is the root.
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView hint1View;
    @NonNull
    private final android.widget.TextView hint2View;
    @NonNull
    private final android.widget.TextView hint3View;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;

    public LayoutCard50dayStatusOverdueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutCard50dayStatusOverdueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // textView3 comes from tagged slot 1 and receives the button text; textView2 is id-mapped
        // only and is never written by this binding.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hint1View = (android.widget.TextView) bindings[2];
        this.hint1View.setTag(null);
        this.hint2View = (android.widget.TextView) bindings[3];
        this.hint2View.setTag(null);
        this.hint3View = (android.widget.TextView) bindings[4];
        this.hint3View.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone still refreshes the texts through the 0x3 tests, so this acts
                // as a full refresh.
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
        // Id 1 is the item; any other id is rejected with false.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.widget.card.bean.CardStatus50DayOverdueItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.widget.card.bean.CardStatus50DayOverdueItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property id matches the variable id handled in setVariable.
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
        pp.elvodex.credit.widget.card.bean.CardStatus50DayOverdueItem item = mItem;
        java.lang.String itemButtonText = null;
        java.lang.String itemHint3 = null;
        java.lang.String itemHint1 = null;
        java.lang.String itemHint2 = null;

        // A null item leaves the four strings null, which clears the texts when they are applied
        // below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.buttonText
                    itemButtonText = item.getButtonText();
                    // read item.hint3
                    itemHint3 = item.getHint3();
                    // read item.hint1
                    itemHint1 = item.getHint1();
                    // read item.hint2
                    itemHint2 = item.getHint2();
                }
        }
        // Runs only on the first pass and after invalidateAll, so a new item does not re-attach
        // the listener or rebuild the background.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(rootClickListener);
            pp.elvodex.credit.utils.DataBindingAdapter.bindRoundDrawable(this.rootLayout, R.drawable.bg_50day_overdue_card, this.rootLayout.getResources().getDimension(R.dimen.common_round_radius), this.rootLayout.getResources().getDimension(R.dimen.common_round_radius), this.rootLayout.getResources().getDimension(R.dimen.common_round_radius), this.rootLayout.getResources().getDimension(R.dimen.common_round_radius));
        }
        // Example: after setItem the bits are 0x1; 0x1 & 0x3 is nonzero, so all four texts are
        // rewritten from the item.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hint1View, itemHint1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hint2View, itemHint2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hint3View, itemHint3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, itemButtonText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        pp.elvodex.credit.widget.card.bean.CardStatus50DayOverdueItem item = mItem;


        itemJavaLangObjectNull = (item) != (null);
        // With no item set, a root click does nothing.
        if (itemJavaLangObjectNull) {


            item.onButtonClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
