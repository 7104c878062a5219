/*
 * Connects the views of the ID-card scan preparation layout to an OcrViewModel item and an
 * IdCardScanPrepareYxActivity.ClickDelegate, and routes taps on five views to them. The
 * constructor fills a 19-slot view array, clears the views' lookup tags, creates five click
 * wrappers that each carry a source id back to this object, then calls invalidateAll. The setters
 * set bits in mDirtyFlags under synchronized(this) and request a rebind. executeBindings takes and
 * clears those bits and attaches the listeners only when bit 0x4 is set. _internalCallbackOnClick
 * reads the current delegate or item on each tap, so values set after binding still take effect.
 */
package com.elvodex.credit.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;
import com.elvodex.credit.generated.callback.OnClickListener;

public class ActivityIdcardScanPrepareYxBindingImpl extends ActivityIdcardScanPrepareYxBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to array slots 6 to 18. Slots 0 to 5 hold the root and the five clickable
     * views that the constructor casts and untags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.top, 7);
        sViewsWithIds.put(R.id.middle, 8);
        sViewsWithIds.put(R.id.idcard_take_photo_back, 9);
        sViewsWithIds.put(R.id.fl_idcard_figure, 10);
        sViewsWithIds.put(R.id.im_camera_figure, 11);
        sViewsWithIds.put(R.id.im_watermark_figure, 12);
        sViewsWithIds.put(R.id.idcard_prepaer_tv_2, 13);
        sViewsWithIds.put(R.id.idcard_take_photo_front, 14);
        sViewsWithIds.put(R.id.fl_idcard_emblem, 15);
        sViewsWithIds.put(R.id.im_camera_emblem, 16);
        sViewsWithIds.put(R.id.im_watermark_emblem, 17);
        sViewsWithIds.put(R.id.idcard_prepaer_tv_4, 18);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects the layout's views into an array of 19, one per slot 0 to 18, before
     * the private constructor casts them into fields.
     */
    public ActivityIdcardScanPrepareYxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityIdcardScanPrepareYxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. The casts must follow the base constructor's parameter
        // order, or a view lands in the wrong field or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clearing the tags that marked these six views for lookup frees their tags once
        // mapBindings has found them.
        this.backPhotoAlbum.setTag(null);
        this.frontPhotoAlbum.setTag(null);
        this.idcardPrepaerIv1.setTag(null);
        this.idcardPrepaerIv2.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startOcr.setTag(null);
        // Stores this binding on the root view, so later lookups from the root return this same
        // object.
        setRootTag(root);
        // listeners
        mCallback5 = new com.elvodex.credit.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.elvodex.credit.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.elvodex.credit.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.elvodex.credit.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.elvodex.credit.generated.callback.OnClickListener(this, 2);
        // Leaves only bit 0x4 set, so the first executeBindings pass attaches every listener.
        invalidateAll();
    }

    /**
     * Overwrites all flags with 0x4, the only bit executeBindings tests, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. After executeBindings zeroes the flags, it returns false
     * until a setter or invalidateAll runs again.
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
     * Variable id 1 is item and id 4 is clickDelegate. Any other id returns false, which tells the
     * caller the layout has no such variable. A value of the wrong type throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((pp.elvodex.credit.ocr.viewmodel.OcrViewModel) variable);
        }
        else if (4 == variableId) {
            setClickDelegate((pp.elvodex.credit.ocr.view.IdCardScanPrepareYxActivity.ClickDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies property 1. executeBindings ignores that bit, so the rebind
     * changes no view, and the new item is only used when startOcr is tapped.
     */
    @Override
    public void setItem(@Nullable pp.elvodex.credit.ocr.viewmodel.OcrViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2 and notifies property 4. As with setItem, no view changes; the delegate is read
     * at click time.
     */
    @Override
    public void setClickDelegate(@Nullable pp.elvodex.credit.ocr.view.IdCardScanPrepareYxActivity.ClickDelegate ClickDelegate) {
        this.mClickDelegate = ClickDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * With zero local fields there is nothing being observed, so no field change ever triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock, so bits that another thread sets during
     * this pass survive for the next one. Example: after construction the flags are 0x4 and the
     * listeners are attached once. A later setItem leaves 0x1, and that pass does nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.ocr.viewmodel.OcrViewModel item = mItem;
        pp.elvodex.credit.ocr.view.IdCardScanPrepareYxActivity.ClickDelegate clickDelegate = mClickDelegate;
        // The listeners forward to this object and never need replacing, so only a full
        // invalidation reattaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backPhotoAlbum.setOnClickListener(mCallback5);
            this.frontPhotoAlbum.setOnClickListener(mCallback3);
            this.idcardPrepaerIv1.setOnClickListener(mCallback2);
            this.idcardPrepaerIv2.setOnClickListener(mCallback4);
            this.startOcr.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickDelegate != null
        boolean clickDelegateJavaLangObjectNull = false;
        // clickDelegate
        pp.elvodex.credit.ocr.view.IdCardScanPrepareYxActivity.ClickDelegate clickDelegate = mClickDelegate;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        pp.elvodex.credit.ocr.viewmodel.OcrViewModel item = mItem;


        // Dispatches on the source id: 1 is idcardPrepaerIv1, 2 is frontPhotoAlbum, 3 is
        // idcardPrepaerIv2, 4 is backPhotoAlbum and 5 is startOcr. A null delegate or item turns
        // the tap into a no-op, and an unknown id does nothing.
        switch(sourceId) {
            case 4: {
                // clickDelegate != null
                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {




                    // backPhotoAlbum opens the album with argument 2; frontPhotoAlbum uses 1.
                    clickDelegate.onAlbumClick(2);
                }
                break;
            }
            case 1: {
                // clickDelegate != null
                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {




                    // idcardPrepaerIv1 is wired to the front-image handler.
                    clickDelegate.onFrontImageClick();
                }
                break;
            }
            case 2: {
                // clickDelegate != null
                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {




                    clickDelegate.onAlbumClick(1);
                }
                break;
            }
            case 3: {
                // clickDelegate != null
                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {




                    // idcardPrepaerIv2 is wired to the back-image handler.
                    clickDelegate.onBackImageClick();
                }
                break;
            }
            case 5: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    // startOcr goes through the item, not the delegate, so it works only after
                    // setItem has supplied a non-null view model.
                    item.submitScanResult(1);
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
