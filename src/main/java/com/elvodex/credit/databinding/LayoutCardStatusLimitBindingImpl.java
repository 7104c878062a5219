/*
 * Keeps a nine-view card in step with a CardStatusLimitItem by way of a dirty-flag bitmask.
 * setItem and invalidateAll set bits and request a rebind; executeBindings later copies and clears
 * the bits under a lock, reads the item's six strings once and writes them into the text views.
 * Bit 0x2 stands for the fixed wiring of the three click listeners, so those are attached only
 * after a full invalidation, while bit 0x1 alone refreshes just the texts. Clicks return through
 * _internalCallbackOnClick, keyed by the number given to each OnClickListener, and reach whichever
 * item is set at click time.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.credit.generated.callback.OnClickListener;

/**
 * Binds a CardStatusLimitItem: available and total limit, the three hint lines and the button
 * text. The question mark, the improve text and the button call the item's three click methods.
 */
public class LayoutCardStatusLimitBindingImpl extends LayoutCardStatusLimitBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public LayoutCardStatusLimitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills nine slots, one per tagged view, with the
        // root in slot 0. No ids are mapped here, so every view the private constructor casts must
        // carry a binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCardStatusLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing inside the item is observed, so only
        // setItem or invalidateAll cause a rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view, now that the view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Runs after the listeners exist, so the first pass can attach them; it replaces the
        // all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, but 0x2 still passes the 0x3
                // mask in executeBindings, so the texts are read again from mItem anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any set call until executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the item and any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.widget.card.bean.CardStatusLimitItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.widget.card.bean.CardStatusLimitItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only 0x1 is set, so the next pass refreshes the six texts and leaves the click
            // listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 1 as changed to callbacks registered on this binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so changes made inside the item show only after another
        // setItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setItem that arrives during the pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.widget.card.bean.CardStatusLimitItem item = mItem;
        java.lang.String itemLimitText = null;
        java.lang.String itemTotalLimitText = null;
        java.lang.String itemHint1 = null;
        java.lang.String itemHint2 = null;
        java.lang.String itemHint3 = null;
        java.lang.String itemButtonText = null;

        // Mask 0x3 matches both a new item and a full invalidation; with a null item all six
        // strings stay null and the views are emptied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.limitText
                    itemLimitText = item.getLimitText();
                    // read item.totalLimitText
                    itemTotalLimitText = item.getTotalLimitText();
                    // read item.hint1
                    itemHint1 = item.getHint1();
                    // read item.hint2
                    itemHint2 = item.getHint2();
                    // read item.hint3
                    itemHint3 = item.getHint3();
                    // read item.buttonText
                    itemButtonText = item.getButtonText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Reached only when bit 0x2 is set. For example, dirty 0x2 after invalidateAll
            // attaches the listeners, but dirty 0x1 after setItem does not, since 0x1 & 0x2 is 0.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback2);
            // mboundView8 is the button: it takes the third listener here and the button text
            // below.
            this.mboundView8.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slots 2 to 6 and 8 take the texts in layout order; slots 1 and 7 receive only
            // listeners and show no item text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLimitText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTotalLimitText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemHint1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemHint2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemHint3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemButtonText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null mItem turns every case into a no-op, so clicks before setItem are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                pp.elvodex.credit.widget.card.bean.CardStatusLimitItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onQuestionClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                pp.elvodex.credit.widget.card.bean.CardStatusLimitItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onImproveLimitClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item
                pp.elvodex.credit.widget.card.bean.CardStatusLimitItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onButtonClick();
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
