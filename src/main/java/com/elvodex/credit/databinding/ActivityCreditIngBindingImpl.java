/*
 * Fills the parent's view fields from a 34-slot array built by mapBindings and turns a click on
 * the start button into a call to the view model. Slot 0 is the root ScrollView, slot 1 is the
 * button, and slots 2 to 33 come from the ID table. setItem and invalidateAll record work in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those flags, and a full
 * invalidate installs the click listener. The click handler reads mItem when the click happens, so
 * the listener never needs re-wiring after the item changes.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.credit.R;

/**
 * Implementing the callback Listener lets one shared OnClickListener object forward clicks here,
 * tagged with a source id.
 */
public class ActivityCreditIngBindingImpl extends ActivityCreditIngBinding implements com.elvodex.credit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so there is no included-layout table.
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. These indices must match the casts
        // in the private constructor, or views land in the wrong fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_root, 2);
        sViewsWithIds.put(R.id.credit_ing_group_0, 3);
        sViewsWithIds.put(R.id.tv_credit_ing_title, 4);
        sViewsWithIds.put(R.id.tv_credit_ing_subtitle, 5);
        sViewsWithIds.put(R.id.credit_ing_group_1, 6);
        sViewsWithIds.put(R.id.im_cycle_step_1, 7);
        sViewsWithIds.put(R.id.im_step_1_back, 8);
        sViewsWithIds.put(R.id.im_step_1, 9);
        sViewsWithIds.put(R.id.tv_step_1, 10);
        sViewsWithIds.put(R.id.tv_step_1_tip, 11);
        sViewsWithIds.put(R.id.tv_step_1_progress, 12);
        sViewsWithIds.put(R.id.credit_ing_group_2, 13);
        sViewsWithIds.put(R.id.im_cycle_step_2, 14);
        sViewsWithIds.put(R.id.im_step_2_back, 15);
        sViewsWithIds.put(R.id.im_step_2, 16);
        sViewsWithIds.put(R.id.tv_step_2, 17);
        sViewsWithIds.put(R.id.tv_step_2_tip, 18);
        sViewsWithIds.put(R.id.tv_step_2_progress, 19);
        sViewsWithIds.put(R.id.credit_ing_group_3, 20);
        sViewsWithIds.put(R.id.im_cycle_step_3, 21);
        sViewsWithIds.put(R.id.im_step_3_back, 22);
        sViewsWithIds.put(R.id.im_step_3, 23);
        sViewsWithIds.put(R.id.tv_step_3, 24);
        sViewsWithIds.put(R.id.tv_step_3_tip, 25);
        sViewsWithIds.put(R.id.tv_step_3_progress, 26);
        sViewsWithIds.put(R.id.credit_ing_group_4, 27);
        sViewsWithIds.put(R.id.im_cycle_step_4, 28);
        sViewsWithIds.put(R.id.im_step_4_back, 29);
        sViewsWithIds.put(R.id.im_step_4, 30);
        sViewsWithIds.put(R.id.tv_step_4, 31);
        sViewsWithIds.put(R.id.tv_step_4_tip, 32);
        sViewsWithIds.put(R.id.tv_step_4_progress, 33);
    }
    /**
     * Slot 0, the layout's root view. It is kept here because the parent class declares no field
     * for it.
     */
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    /**
     * Built once in the constructor and attached during the first binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener startOcrClickListener;
    // 0x1: item changed, 0x2: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * 34 is the slot count, covering indices 0 to 33. mapBindings walks the view tree under root
     * and fills each slot with the view it finds.
     */
    public ActivityCreditIngBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34
                , sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means no observable fields are watched, which is why onFieldChange
     * always returns false.
     */
    private ActivityCreditIngBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // Clears the binding tags on the root and the button once their slots have been read.
        this.scrollRoot.setTag(null);
        this.startOcr.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Source id 1 is passed back as sourceId in _internalCallbackOnClick.
        startOcrClickListener = new com.elvodex.credit.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate flag so the first executeBindings call installs the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because a full rebind covers any pending item change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 set before the first
            // pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled. Other ids return false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.credit.viewmodel.CreditingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.credit.viewmodel.CreditingViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps a pending full-invalidate bit. For example, flags of 0x2 become 0x3, so
            // the next pass still installs the listener.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a setItem call arriving during the pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.credit.viewmodel.CreditingViewModel item = mItem;
        // Only the full-invalidate bit installs the listener. With flags of 0x1 alone, 0x1 & 0x2
        // is 0, so the listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.startOcr.setOnClickListener(startOcrClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // Reads the item at click time. If no item is set, the click does nothing.
        pp.elvodex.credit.credit.viewmodel.CreditingViewModel item = mItem;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.goHome();
        }
    }
}
