/*
 * Binds a layout rooted in a ScrollView and hands sixteen inner views to the superclass
 * constructor as typed fields. The constructor has mapBindings look up each view by the ids
 * registered in the static block, at the slot given there. The layout declares no bindable
 * variables, so the dirty-flag cycle only ever sets and clears one flag and executeBindings writes
 * nothing to the views.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

public class LayoutOauthRejectBindingImpl extends LayoutOauthRejectBinding  {

    /**
     * Always null here, since this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root ScrollView, so the ids fill slots 1 to 16. The super call
        // below reads these same slots, so the two lists must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.content_inner, 2);
        sViewsWithIds.put(R.id.title_1, 3);
        sViewsWithIds.put(R.id.title_2, 4);
        sViewsWithIds.put(R.id.title_fail_reason, 5);
        sViewsWithIds.put(R.id.title_3, 6);
        sViewsWithIds.put(R.id.qs_1_ic, 7);
        sViewsWithIds.put(R.id.qs_1_title, 8);
        sViewsWithIds.put(R.id.qs_1_shut, 9);
        sViewsWithIds.put(R.id.qs_1_answer, 10);
        sViewsWithIds.put(R.id.content_2, 11);
        sViewsWithIds.put(R.id.qs_2_ic, 12);
        sViewsWithIds.put(R.id.qs_2_title, 13);
        sViewsWithIds.put(R.id.qs_2_shut, 14);
        sViewsWithIds.put(R.id.qs_2_answer, 15);
        sViewsWithIds.put(R.id.tv_confirm, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    /**
     * The 17 is the length of the bindings array: the root at slot 0 plus the sixteen mapped ids.
     */
    public LayoutOauthRejectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutOauthRejectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            );
        // The root ScrollView is always at slot 0. Clearing its tag and then calling setRootTag
        // records this binding on the root view, so a later bind of the same view can find it.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // This runs last so the first rebind only starts once every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag 0x1 is the only flag this class has, and it stands for a full refresh. It is
        // written under the same lock that executeBindings uses when it clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This stays true from invalidateAll until executeBindings resets the flags to 0.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the local field count passed up is 0), so no change is
        // ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step is what makes hasPendingBindings report
        // false after a pass, even if a rebind is requested on another thread at the same time.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
