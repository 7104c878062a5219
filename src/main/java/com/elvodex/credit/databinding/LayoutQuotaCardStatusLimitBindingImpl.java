/*
 * Connects a QuotaCardStatusLimitItem to the limit card: two running-number texts, a button text,
 * and a root and an icon that forward clicks to the item. setItem sets dirty bit 0x1 and requests
 * a rebind. invalidateAll sets bit 0x2, which marks a full pass. executeBindings reads the three
 * strings from the item when either bit is set. It wires the click listeners and the rounded
 * background only on a 0x2 pass, and it pushes the texts on either bit. Clicks arrive in
 * _internalCallbackOnClick with source id 1 or 2 and go to whichever item is set at click time.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

public class LayoutQuotaCardStatusLimitBindingImpl extends LayoutQuotaCardStatusLimitBinding implements com.elvodex.credit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 4 hold the root and the views that carry bindings, so these two id-only views
        // take slots 5 and 6. That is why the constructor asks for 7 slots.
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.textView4, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final pp.elvodex.credit.widget.NumberRunningTextView totalLimitView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackButton;
    @Nullable
    private final android.view.View.OnClickListener mCallbackQuestion;

    public LayoutQuotaCardStatusLimitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutQuotaCardStatusLimitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments must match the base constructor's parameters, not the slot
        // order. textView comes from slot 5, textView2 from 2, textView3 from 3 and textView4 from
        // 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (pp.elvodex.credit.widget.NumberRunningTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The root, the icon and the total-limit text exist only in this class, at slots 0, 1 and
        // 4.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.totalLimitView = (pp.elvodex.credit.widget.NumberRunningTextView) bindings[4];
        this.totalLimitView.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackButton = new com.elvodex.credit.generated.callback.OnClickListener(this, 1);
        // Source ids 1 (root) and 2 (icon) are the values that _internalCallbackOnClick switches
        // on, so the two must stay in step.
        mCallbackQuestion = new com.elvodex.credit.generated.callback.OnClickListener(this, 2);
        // This is called after the listeners are created, because the first 0x2 pass attaches them
        // to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than OR-ing it in, yet the item is still read, because
                // executeBindings tests the item reads and texts against the mask 0x3.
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
        // Id 1 is the item; it matches the id sent by notifyPropertyChanged in setItem. Any other
        // id returns false so the caller knows it was not taken.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.widget.card.bean.QuotaCardStatusLimitItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.widget.card.bean.QuotaCardStatusLimitItem Item) {
        // The field is written before the flag is set, so the pass that follows reads the new
        // item. A null item leaves all three strings null, and those nulls are passed to the
        // views.
        this.mItem = Item;
        synchronized(this) {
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
            // The flags are taken and cleared under the lock, so a setItem that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemButtonText = null;
        pp.elvodex.credit.widget.card.bean.QuotaCardStatusLimitItem item = mItem;
        java.lang.String itemLimitText = null;
        java.lang.String itemTotalLimitText = null;

        // Example: after only setItem the flags are 0x1, so 0x1 & 0x3 is non-zero and the texts
        // are refreshed, but 0x1 & 0x2 is 0, so the listeners and background are skipped. After
        // invalidateAll the flags are 0x2, and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.buttonText
                itemButtonText = item.getButtonText();
                // read item.limitText
                itemLimitText = item.getLimitText();
                // read item.totalLimitText
                itemTotalLimitText = item.getTotalLimitText();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallbackButton);
            // The drawable and the radius come from resources and not from the item, so this runs
            // only on a full pass. The same radius dimension is passed twice, followed by two
            // zeros.
            pp.elvodex.credit.utils.DataBindingAdapter.bindRoundDrawable(this.rootLayout, R.drawable.ic_card, this.rootLayout.getResources().getDimension(R.dimen.common_round_radius), this.rootLayout.getResources().getDimension(R.dimen.common_round_radius), 0.0f, 0.0f);
            this.iconView.setOnClickListener(mCallbackQuestion);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both running-number views go through bindRunningText, while the plain button text
            // uses the library's setText adapter.
            pp.elvodex.credit.utils.DataBindingAdapter.bindRunningText(this.totalLimitView, itemTotalLimitText);
            pp.elvodex.credit.utils.DataBindingAdapter.bindRunningText(this.textView2, itemLimitText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, itemButtonText);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean itemIsNotNull = false;
        // mItem is read once, so the null check and the method call below use the same reference
        // even if setItem runs on another thread in between.
        pp.elvodex.credit.widget.card.bean.QuotaCardStatusLimitItem item = mItem;
        // item != null
        itemIsNotNull = (item) != (null);
        // Source 1 calls onButtonClick and source 2 calls onQuestionClick. With no item set, a
        // click does nothing.
        switch(sourceId) {
            case 1: {
                if (itemIsNotNull) {
                    item.onButtonClick();
                }
                break;
            }
            case 2: {
                if (itemIsNotNull) {
                    item.onQuestionClick();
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
