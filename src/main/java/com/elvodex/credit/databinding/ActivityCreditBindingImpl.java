/*
 * Connects the activity_credit views to a CreditViewModel through three click callbacks and
 * nothing else. The constructor collects the views, creates one callback per button and calls
 * invalidateAll, and the pass that follows attaches the callbacks once. Setting a new item dirties
 * the binding but changes no view, since the item is read only when a button is clicked. Each
 * click reaches _internalCallbackOnClick with its source id and is routed to the matching method
 * of the current item.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;
import com.elvodex.credit.generated.callback.OnClickListener;

public class ActivityCreditBindingImpl extends ActivityCreditBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions take slots 4 to 30; slots 0 to 3 are the
        // tagged refreshLayout, btnLiveness, btnOcr and btnBaseInfo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_root, 4);
        sViewsWithIds.put(R.id.ll_tip, 5);
        sViewsWithIds.put(R.id.tv_credit_title, 6);
        sViewsWithIds.put(R.id.tv_credit_title_1, 7);
        sViewsWithIds.put(R.id.tv_credit_title_2, 8);
        sViewsWithIds.put(R.id.tv_credit_title_3, 9);
        sViewsWithIds.put(R.id.tv_credit_limit, 10);
        sViewsWithIds.put(R.id.tv_credit_limit_1, 11);
        sViewsWithIds.put(R.id.tv_credit_limit_2, 12);
        sViewsWithIds.put(R.id.dot_liveness, 13);
        sViewsWithIds.put(R.id.line_liveness, 14);
        sViewsWithIds.put(R.id.tv_credit_liveness, 15);
        sViewsWithIds.put(R.id.tv_credit_liveness_tip, 16);
        sViewsWithIds.put(R.id.btn_liveness_success, 17);
        sViewsWithIds.put(R.id.v_line_below_liveness, 18);
        sViewsWithIds.put(R.id.dot_ocr, 19);
        sViewsWithIds.put(R.id.line_ocr, 20);
        sViewsWithIds.put(R.id.tv_credit_ocr, 21);
        sViewsWithIds.put(R.id.tv_credit_ocr_tip, 22);
        sViewsWithIds.put(R.id.btn_ocr_success, 23);
        sViewsWithIds.put(R.id.v_line_below_ocr, 24);
        sViewsWithIds.put(R.id.dot_base_info, 25);
        sViewsWithIds.put(R.id.tv_credit_base_info, 26);
        sViewsWithIds.put(R.id.tv_credit_base_info_tip, 27);
        sViewsWithIds.put(R.id.btn_base_success, 28);
        sViewsWithIds.put(R.id.v_line_below_base_info, 29);
        sViewsWithIds.put(R.id.btn_next, 30);
    }
    /**
     * Source ids: mCallback37 is 1 (btnLiveness), mCallback38 is 2 (btnOcr) and mCallback39 is 3
     * (btnBaseInfo); each id selects a case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public ActivityCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one past the highest slot index, 30, which holds btnNext.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields, which is why onFieldChange has nothing to handle. Each
        // bindings slot must line up with the parent constructor's parameter in the same position.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[24]
            );
        // Clears the tags that located the four views carrying click bindings.
        this.btnBaseInfo.setTag(null);
        this.btnLiveness.setTag(null);
        this.btnOcr.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 3);
        mCallback37 = new OnClickListener(this, 1);
        mCallback38 = new OnClickListener(this, 2);
        // Sets bit 0x2 so that the first pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with just the
                // full-pass bit.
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
        // Only variable id 1, the item, is accepted and any other id returns false; a value that
        // is not a CreditViewModel throws ClassCastException.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.credit.viewmodel.CreditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.credit.viewmodel.CreditViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 matches no check in executeBindings, so the requested rebind clears the flag
            // without touching a view; the new item is picked up on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can be reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together under the lock, so a concurrent setter
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        pp.elvodex.credit.credit.viewmodel.CreditViewModel item = mItem;

        // Only a full pass attaches the listeners, and they never change, so later passes skip
        // this block. Example: after setItem the flags are 0x1, 0x1 & 0x2 is 0, and nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnBaseInfo.setOnClickListener(mCallback39);
            this.btnLiveness.setOnClickListener(mCallback37);
            this.btnOcr.setOnClickListener(mCallback38);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given when the callback was built: 1 for face verification, 2 for
        // the ID card and 3 for basic info; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                pp.elvodex.credit.credit.viewmodel.CreditViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                // The item is read at click time; with no item set, the click is dropped.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.submitFaceVerification();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                pp.elvodex.credit.credit.viewmodel.CreditViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.submitIdCardAuth();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item
                pp.elvodex.credit.credit.viewmodel.CreditViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.submitBasicInfo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
