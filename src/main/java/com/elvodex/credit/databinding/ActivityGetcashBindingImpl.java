/*
 * Connects the activity_getcash view tree to its click delegate and to a nested contact-server
 * binding. The public constructor maps the root into a 24-slot array. The private one passes the
 * slots to ActivityGetcashBinding, keeps the root and the included binding, and creates four click
 * listeners, each tagged with a source id. A binding pass with flag 0x2 set attaches the
 * listeners, and a later click returns to _internalCallbackOnClick, which reads the current
 * delegate and calls the method for that id. Dirty flags, guarded by synchronizing on this
 * binding, decide what a pass does, and each pass also runs the included binding.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGetcashBindingImpl extends ActivityGetcashBinding implements com.elvodex.credit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 24 slots: 0 is the root, 1 to 5 are the views with click bindings, 6 holds
        // the included binding, and 7 to 23 are the id-mapped views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The included layout_contact_server sits inside the view at slot 1, getCashContent, and
        // its binding goes into slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"layout_contact_server"},
            new int[] {6},
            new int[] {com.elvodex.credit.R.layout.layout_contact_server});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 are not listed here; those views are found during mapping by the binding
        // tags they carry in the layout.
        sViewsWithIds.put(com.elvodex.credit.R.id.get_cash_tip0, 7);
        sViewsWithIds.put(com.elvodex.credit.R.id.get_cash_tip1, 8);
        sViewsWithIds.put(com.elvodex.credit.R.id.get_cash_amount, 9);
        sViewsWithIds.put(com.elvodex.credit.R.id.get_cash_amount_tips, 10);
        sViewsWithIds.put(com.elvodex.credit.R.id.get_cash_amount_line1, 11);
        sViewsWithIds.put(com.elvodex.credit.R.id.get_cash_tip2, 12);
        sViewsWithIds.put(com.elvodex.credit.R.id.get_cash_tip3, 13);
        sViewsWithIds.put(com.elvodex.credit.R.id.get_cash_periods_sv, 14);
        sViewsWithIds.put(com.elvodex.credit.R.id.get_cash_period_container, 15);
        sViewsWithIds.put(com.elvodex.credit.R.id.get_cash_bankcard_tips, 16);
        sViewsWithIds.put(com.elvodex.credit.R.id.get_cash_bankcard_info, 17);
        sViewsWithIds.put(com.elvodex.credit.R.id.get_cash_bankcard_arrowright, 18);
        sViewsWithIds.put(com.elvodex.credit.R.id.get_cash_amount_line3, 19);
        sViewsWithIds.put(com.elvodex.credit.R.id.get_cash_use_tips, 20);
        sViewsWithIds.put(com.elvodex.credit.R.id.get_cash_use_info, 21);
        sViewsWithIds.put(com.elvodex.credit.R.id.get_cash_use_arrowright, 22);
        sViewsWithIds.put(com.elvodex.credit.R.id.get_cash_amount_line4, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * This binding owns the included one: invalidation, pending checks, the lifecycle owner and
     * each binding pass are forwarded to it.
     */
    @Nullable
    private final com.elvodex.credit.databinding.LayoutContactServerBinding contactServerBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener getCashNextClickListener;
    @Nullable
    private final android.view.View.OnClickListener getCashBankcardChooseClickListener;
    @Nullable
    private final android.view.View.OnClickListener getCashAllClickListener;
    @Nullable
    private final android.view.View.OnClickListener getCashUseChooseClickListener;

    public ActivityGetcashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 24-slot array from sIncludes and sViewsWithIds before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityGetcashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.HorizontalScrollView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            );
        // These five views were found through their layout tags; clearing the tags leaves them
        // free once the views are mapped.
        this.getCashAll.setTag(null);
        this.getCashBankcardChooseView.setTag(null);
        this.getCashContent.setTag(null);
        this.getCashNext.setTag(null);
        this.getCashUseChooseView.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // Slot 6 holds the included layout's binding rather than a view, as set up by sIncludes.
        this.contactServerBinding = (com.elvodex.credit.databinding.LayoutContactServerBinding) bindings[6];
        // Registering it as contained makes it a child of this binding for the library's rebind
        // bookkeeping.
        setContainedBinding(this.contactServerBinding);
        setRootTag(root);
        // Source ids are 1 for getCashAll, 2 for getCashBankcardChooseView, 3 for
        // getCashUseChooseView and 4 for getCashNext. Each must match a case in
        // _internalCallbackOnClick, or the default branch drops the click.
        this.getCashNextClickListener = new com.elvodex.credit.generated.callback.OnClickListener(this, 4);
        this.getCashBankcardChooseClickListener = new com.elvodex.credit.generated.callback.OnClickListener(this, 2);
        this.getCashAllClickListener = new com.elvodex.credit.generated.callback.OnClickListener(this, 1);
        this.getCashUseChooseClickListener = new com.elvodex.credit.generated.callback.OnClickListener(this, 3);
        // Runs last, so the listeners exist before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the one that makes executeBindings attach the listeners. The
                // included binding is invalidated too, so both are bound in the same pass.
                mDirtyFlags = 0x2L;
        }
        contactServerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding also counts, even when this binding's own flags
        // are clear.
        if (contactServerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the click delegate, and a value of another type fails the cast with
        // ClassCastException; any other id returns false.
        if (4 == variableId) {
            setClickDelegate((pp.elvodex.credit.cash.view.activity.GetCashActivity.ClickDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickDelegate(@Nullable pp.elvodex.credit.cash.view.activity.GetCashActivity.ClickDelegate ClickDelegate) {
        this.mClickDelegate = ClickDelegate;
        synchronized(this) {
            // Sets flag 0x1 only. With flags at 0 this gives 0x1, and executeBindings then finds
            // 0x1 & 0x2 equal to 0 and leaves the listeners alone. That is enough, because each
            // click reads mClickDelegate anew.
            mDirtyFlags |= 0x1L;
        }
        // Property id 4 matches the variable id tested in setVariable, so observers of this
        // binding learn that the delegate changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to the included binding so it follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
            contactServerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under one lock; a flag raised after this point comes
            // with its own rebind request.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.cash.view.activity.GetCashActivity.ClickDelegate clickDelegate = mClickDelegate;
        // Listeners are attached only when 0x2 is set, which invalidateAll does; a pass started
        // only by setClickDelegate skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.getCashAll.setOnClickListener(getCashAllClickListener);
            this.getCashBankcardChooseView.setOnClickListener(getCashBankcardChooseClickListener);
            this.getCashNext.setOnClickListener(getCashNextClickListener);
            this.getCashUseChooseView.setOnClickListener(getCashUseChooseClickListener);
        }
        // Runs the included binding's pending work after this binding's own views are updated.
        executeBindingsOn(contactServerBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener that fired, and callbackArg_0 is the clicked
        // view, passed on to the delegate.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickDelegate != null
                boolean clickDelegateJavaLangObjectNull = false;
                // clickDelegate
                pp.elvodex.credit.cash.view.activity.GetCashActivity.ClickDelegate clickDelegate = mClickDelegate;

                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                // With no delegate set, the click does nothing.
                if (clickDelegateJavaLangObjectNull) {
                    clickDelegate.onGetCashAllClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickDelegate != null
                boolean clickDelegateJavaLangObjectNull = false;
                // clickDelegate
                pp.elvodex.credit.cash.view.activity.GetCashActivity.ClickDelegate clickDelegate = mClickDelegate;

                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {
                    clickDelegate.onBankcardChooseClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickDelegate != null
                boolean clickDelegateJavaLangObjectNull = false;
                // clickDelegate
                pp.elvodex.credit.cash.view.activity.GetCashActivity.ClickDelegate clickDelegate = mClickDelegate;

                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {
                    clickDelegate.onUseChooseClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickDelegate != null
                boolean clickDelegateJavaLangObjectNull = false;
                // clickDelegate
                pp.elvodex.credit.cash.view.activity.GetCashActivity.ClickDelegate clickDelegate = mClickDelegate;

                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {
                    clickDelegate.onNextClick(callbackArg_0);
                }
                break;
            }
            // Ids outside 1 to 4 are ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickDelegate
        flag 1 (0x2L): null
    flag mapping end*/
}
