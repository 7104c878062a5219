/*
 * Concrete binding for the about layout. The constructor collects views into a fifteen-slot array,
 * passes them to ActivityAboutBinding and creates three click callbacks with source ids 1 to 3.
 * mDirtyFlags, guarded by synchronizing on this, records pending work: invalidateAll sets 0x2,
 * setClickDelegate sets 0x1, and executeBindings takes and clears both. Only 0x2 causes work,
 * namely installing the listeners and the rounded logo drawable. Each click goes through
 * _internalCallbackOnClick, which reads the delegate at that moment.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;
import com.elvodex.credit.generated.callback.OnClickListener;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 14. Slots 0 to 3 (root, logo, update row and contracts row) are
     * not listed here and are found through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.about_version, 4);
        sViewsWithIds.put(R.id.usercenter_about_wechat_view, 5);
        sViewsWithIds.put(R.id.usercenter_about_wechat_tips, 6);
        sViewsWithIds.put(R.id.usercenter_about_wechat_info, 7);
        sViewsWithIds.put(R.id.usercenter_about_line1, 8);
        sViewsWithIds.put(R.id.usercenter_about_update_tips, 9);
        sViewsWithIds.put(R.id.usercenter_about_update_info, 10);
        sViewsWithIds.put(R.id.usercenter_about_line2, 11);
        sViewsWithIds.put(R.id.contracts_tips, 12);
        sViewsWithIds.put(R.id.contracts_info, 13);
        sViewsWithIds.put(R.id.usercenter_about_line3, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback17;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, indices 0 to 14, matching the highest index used in sViewsWithIds and in
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Views found by binding tag have the tag cleared once they have been collected.
        this.aboutLogo.setTag(null);
        this.contractsView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usercenterAboutUpdateView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 2);
        mCallback17 = new OnClickListener(this, 3);
        // Replaces the all-ones starting flags with 0x2 and schedules the first executeBindings,
        // which attaches the callbacks created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped; 0x2 alone covers all the
                // work executeBindings does.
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
        // Only variable id 4 is handled, the same id passed to notifyPropertyChanged below; any
        // other id returns false and changes nothing.
        if (4 == variableId) {
            setClickDelegate((pp.elvodex.credit.setting.view.AboutActivity.ClickDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickDelegate(@Nullable pp.elvodex.credit.setting.view.AboutActivity.ClickDelegate ClickDelegate) {
        this.mClickDelegate = ClickDelegate;
        synchronized(this) {
            // Sets 0x1, but executeBindings acts only on 0x2, so a new delegate takes effect
            // through the click-time read of mClickDelegate rather than through rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change made during this pass marks a
        // new pending rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.setting.view.AboutActivity.ClickDelegate clickDelegate = mClickDelegate;
        // For example, after invalidateAll the snapshot is 0x2 and this block runs; after only
        // setClickDelegate it is 0x1 and the block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.aboutLogo.setOnClickListener(mCallback15);
            // Passes the common_round_radius dimension in all four radius arguments.
            pp.elvodex.credit.utils.DataBindingAdapter.bindRoundDrawable(this.aboutLogo, R.drawable.ic_logo, this.aboutLogo.getResources().getDimension(R.dimen.common_round_radius), this.aboutLogo.getResources().getDimension(R.dimen.common_round_radius), this.aboutLogo.getResources().getDimension(R.dimen.common_round_radius), this.aboutLogo.getResources().getDimension(R.dimen.common_round_radius));
            this.contractsView.setOnClickListener(mCallback17);
            this.usercenterAboutUpdateView.setOnClickListener(mCallback16);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 is the logo (onViewClick with the clicked view),
        // 2 is the update row (checkUpdate) and 3 is the contracts row (openWebPage). With a null
        // delegate the click does nothing.
        switch(sourceId) {
            case 1: {
                pp.elvodex.credit.setting.view.AboutActivity.ClickDelegate clickDelegate = mClickDelegate;
                // clickDelegate != null
                boolean clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {
                    clickDelegate.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                pp.elvodex.credit.setting.view.AboutActivity.ClickDelegate clickDelegate = mClickDelegate;
                // clickDelegate != null
                boolean clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {
                    clickDelegate.checkUpdate();
                }
                break;
            }
            case 3: {
                pp.elvodex.credit.setting.view.AboutActivity.ClickDelegate clickDelegate = mClickDelegate;
                // clickDelegate != null
                boolean clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {
                    clickDelegate.openWebPage();
                }
                break;
            }
            // This binding never creates ids outside 1 to 3, so they are ignored.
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
