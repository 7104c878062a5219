/*
 * Binds the liveness_prepare_yx layout to a LivenessPrepareYxActivity.ClickDelegate and sends taps
 * on livingImageButton and btnStartLivness to startLiveness. The constructor collects a 5-slot
 * view array, clears the bound views' tags, builds click wrappers with source ids 1 and 2, then
 * invalidates. setClickDelegate sets bit 0x2 and requests a rebind. executeBindings attaches the
 * listeners only when bit 0x4 from invalidateAll is present. The click handler reads the delegate
 * on each tap, so replacing it later needs no rebinding.
 */
package com.elvodex.credit.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;
import com.elvodex.credit.generated.callback.OnClickListener;

public class ActivityLivenessPrepareYxBindingImpl extends ActivityLivenessPrepareYxBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4 are found by layout id. Slots 0 to 2 are the root and the two clickable views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.middle, 3);
        sViewsWithIds.put(R.id.aaaa, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Five slots: the root at 0, livingImageButton at 1, btnStartLivness at 2, middle at 3 and
     * aaaa at 4.
     */
    public ActivityLivenessPrepareYxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLivenessPrepareYxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 leaves onFieldChange nothing to observe. The cast order must
        // match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Only the root and the two clickable views have their lookup tags cleared.
        this.btnStartLivness.setTag(null);
        this.livingImageButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups from the root return it.
        setRootTag(root);
        // listeners
        mCallback65 = new com.elvodex.credit.generated.callback.OnClickListener(this, 2);
        mCallback64 = new com.elvodex.credit.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first executeBindings pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all flags with 0x4, the only bit executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings has zeroed the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 is item and id 4 is clickDelegate. Other ids return false. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((pp.elvodex.credit.liveness.viewmodel.LivenessViewModel) variable);
        }
        else if (4 == variableId) {
            setClickDelegate((pp.elvodex.credit.liveness.view.LivenessPrepareYxActivity.ClickDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the field: no dirty bit, notification or rebind. Nothing in this class reads
     * mItem.
     */
    @Override
    public void setItem(@Nullable pp.elvodex.credit.liveness.viewmodel.LivenessViewModel Item) {
        this.mItem = Item;
    }
    /**
     * Sets bit 0x2 and notifies property 4. executeBindings ignores that bit, so views are
     * untouched and the new delegate is used on the next tap.
     */
    @Override
    public void setClickDelegate(@Nullable pp.elvodex.credit.liveness.view.LivenessPrepareYxActivity.ClickDelegate ClickDelegate) {
        this.mClickDelegate = ClickDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * No fields are observed, so no change ever causes a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so bits set during this pass stay for the next.
     * Example: 0x4 from the constructor attaches both listeners once. A later setClickDelegate
     * leaves 0x2, and that pass changes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.liveness.view.LivenessPrepareYxActivity.ClickDelegate clickDelegate = mClickDelegate;
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnStartLivness.setOnClickListener(mCallback65);
            this.livingImageButton.setOnClickListener(mCallback64);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickDelegate != null
        boolean clickDelegateJavaLangObjectNull = false;
        // clickDelegate
        pp.elvodex.credit.liveness.view.LivenessPrepareYxActivity.ClickDelegate clickDelegate = mClickDelegate;



        // Both ids call startLiveness, so the image and the button start the same action. A null
        // delegate makes either tap a no-op.
        switch(sourceId) {
            case 2: {
                // clickDelegate != null
                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {




                    clickDelegate.startLiveness();
                }
                break;
            }
            case 1: {
                // clickDelegate != null
                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {




                    clickDelegate.startLiveness();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickDelegate
        flag 2 (0x4L): null
    flag mapping end*/
}
