/*
 * Binds the liveness preparation layout to a LivenessPrepareActivity.ClickDelegate and sends taps
 * on the image button and the start button to its startLiveness method. The constructor gathers a
 * 6-slot view array, clears the tags of the bound views, creates two click wrappers with source
 * ids 1 and 2, then invalidates. setClickDelegate sets bit 0x2 and requests a rebind.
 * executeBindings attaches listeners only when bit 0x4, set by invalidateAll, is present. The
 * delegate is read on each tap, so one set after binding still receives clicks.
 */
package com.elvodex.credit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;
import com.elvodex.credit.generated.callback.OnClickListener;

public class ActivityLivenessPrepareBindingImpl extends ActivityLivenessPrepareBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are found by layout id. Slots 0 to 2 are the root, the image button and the
     * start button.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_tip, 3);
        sViewsWithIds.put(R.id.liveness_line_1, 4);
        sViewsWithIds.put(R.id.liveness_line_2, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Six slots: the root at 0, livingImageButton at 1, btnStartLivness at 2, llTip at 3, and the
     * two line views at 4 and 5.
     */
    public ActivityLivenessPrepareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLivenessPrepareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 leaves onFieldChange nothing to handle. The cast order must
        // match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Only the root and the two clickable views have their lookup tags cleared.
        this.btnStartLivness.setTag(null);
        this.livingImageButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups from the root return it.
        setRootTag(root);
        // listeners
        mCallback42 = new com.elvodex.credit.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.elvodex.credit.generated.callback.OnClickListener(this, 1);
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
            setClickDelegate((pp.elvodex.credit.liveness.view.LivenessPrepareActivity.ClickDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the field: no dirty bit, no notification and no rebind. Nothing in this class
     * reads mItem.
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
    public void setClickDelegate(@Nullable pp.elvodex.credit.liveness.view.LivenessPrepareActivity.ClickDelegate ClickDelegate) {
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
     * Example: after the constructor's invalidateAll the flags are 0x4, so the listeners are
     * attached once. A later setClickDelegate leaves 0x2, and that pass changes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.liveness.view.LivenessPrepareActivity.ClickDelegate clickDelegate = mClickDelegate;
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnStartLivness.setOnClickListener(mCallback42);
            this.livingImageButton.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickDelegate != null
        boolean clickDelegateJavaLangObjectNull = false;
        // clickDelegate
        pp.elvodex.credit.liveness.view.LivenessPrepareActivity.ClickDelegate clickDelegate = mClickDelegate;



        // Both ids call startLiveness, so tapping the image and tapping the button do the same
        // thing. A null delegate makes either tap a no-op.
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
