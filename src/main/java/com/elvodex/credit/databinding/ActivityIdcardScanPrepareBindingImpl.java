/*
 * Concrete binding for the ID card scan preparation screen. It maps the inflated view tree into
 * the parent's fields, then wires five click listeners that forward to either the click delegate
 * or the view model. The constructor looks up views by index, clears the tags of the views found
 * through tags, builds one listener per clickable view with its own source id, and calls
 * invalidateAll so the first executeBindings attaches them. Setting either variable marks a dirty
 * bit and requests a rebind. Each click lands in _internalCallbackOnClick, which reads the fields
 * at click time, so a delegate or model set later still takes effect.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

/**
 * This class is the Listener for every callback it creates, so all five clicks funnel into one
 * switch on source id.
 */
public class ActivityIdcardScanPrepareBindingImpl extends ActivityIdcardScanPrepareBinding implements com.elvodex.credit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_tip, 6);
        sViewsWithIds.put(R.id.rl_one_step, 7);
        sViewsWithIds.put(R.id.ocr_show_message_first_line, 8);
        sViewsWithIds.put(R.id.ocr_show_message_second_line, 9);
        sViewsWithIds.put(R.id.idcard_take_photo_back, 10);
        sViewsWithIds.put(R.id.fl_idcard_figure, 11);
        sViewsWithIds.put(R.id.im_camera_figure, 12);
        sViewsWithIds.put(R.id.im_watermark_figure, 13);
        sViewsWithIds.put(R.id.idcard_prepaer_tv_2, 14);
        sViewsWithIds.put(R.id.idcard_take_photo_front, 15);
        sViewsWithIds.put(R.id.fl_idcard_emblem, 16);
        sViewsWithIds.put(R.id.im_camera_emblem, 17);
        sViewsWithIds.put(R.id.im_watermark_emblem, 18);
        sViewsWithIds.put(R.id.idcard_prepaer_tv_4, 19);
        sViewsWithIds.put(R.id.rl_show_credit, 20);
        sViewsWithIds.put(R.id.image, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public ActivityIdcardScanPrepareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 22 so that indices 0 through 21 exist. Adding a slot needs both a
        // bigger size and a new index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityIdcardScanPrepareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which matches
        // onFieldChange always returning false. The casts must follow the parent constructor's
        // parameter order. For example, bindings[4] is backPhotoAlbum and bindings[5] is startOcr.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.Button) bindings[5]
            );
        // Clears the tags used for lookup on exactly the views from slots 0 to 5.
        this.backPhotoAlbum.setTag(null);
        this.frontPhotoAlbum.setTag(null);
        this.idcardPrepaerIv1.setTag(null);
        this.idcardPrepaerIv2.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.startOcr.setTag(null);
        // Stores this binding on the root so the binding can later be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback71 = new com.elvodex.credit.generated.callback.OnClickListener(this, 1);
        mCallback74 = new com.elvodex.credit.generated.callback.OnClickListener(this, 4);
        mCallback75 = new com.elvodex.credit.generated.callback.OnClickListener(this, 5);
        mCallback72 = new com.elvodex.credit.generated.callback.OnClickListener(this, 2);
        mCallback73 = new com.elvodex.credit.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x4 so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It replaces the initial all-ones value, and
                // any pending item or delegate bits, with bit 0x4 alone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including 0x1 or 0x2 alone, even though
            // executeBindings does nothing for those bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item and id 4 is the click delegate, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false and changes nothing. The cast throws
        // ClassCastException if the object has the wrong type.
        if (1 == variableId) {
            setItem((pp.elvodex.credit.ocr.viewmodel.OcrViewModel) variable);
        }
        else if (4 == variableId) {
            setClickDelegate((pp.elvodex.credit.ocr.view.IdCardScanPrepareActivity.ClickDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pp.elvodex.credit.ocr.viewmodel.OcrViewModel Item) {
        // The field is written before the dirty bit. Clicks read this field directly, so the new
        // model takes effect even before the rebind runs.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property id 1 on this binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickDelegate(@Nullable pp.elvodex.credit.ocr.view.IdCardScanPrepareActivity.ClickDelegate ClickDelegate) {
        this.mClickDelegate = ClickDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so no change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.ocr.viewmodel.OcrViewModel item = mItem;
        pp.elvodex.credit.ocr.view.IdCardScanPrepareActivity.ClickDelegate clickDelegate = mClickDelegate;

        // Only bit 0x4 attaches listeners. After setItem alone, dirtyFlags is 0x1 and nothing is
        // reattached. The listeners that are already in place pick up the new model at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backPhotoAlbum.setOnClickListener(mCallback74);
            this.frontPhotoAlbum.setOnClickListener(mCallback72);
            this.idcardPrepaerIv1.setOnClickListener(mCallback71);
            this.idcardPrepaerIv2.setOnClickListener(mCallback73);
            this.startOcr.setOnClickListener(mCallback75);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        pp.elvodex.credit.ocr.viewmodel.OcrViewModel item = mItem;
        // clickDelegate != null
        boolean clickDelegateJavaLangObjectNull = false;
        // clickDelegate
        pp.elvodex.credit.ocr.view.IdCardScanPrepareActivity.ClickDelegate clickDelegate = mClickDelegate;

        // Mapping of source ids: 1 is idcardPrepaerIv1 and calls takeFrontPhoto. 2 is
        // frontPhotoAlbum and calls pickFromAlbum(1). 3 is idcardPrepaerIv2 and calls
        // takeBackPhoto. 4 is backPhotoAlbum and calls pickFromAlbum(2). 5 is startOcr and calls
        // submitScanResult(0). If the target is null, the click is ignored.
        switch(sourceId) {
            case 1: {
                // clickDelegate != null
                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {
                    clickDelegate.takeFrontPhoto();
                }
                break;
            }
            case 4: {
                // clickDelegate != null
                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {
                    // The back-side album view passes 2, while frontPhotoAlbum passes 1 in case 2.
                    clickDelegate.pickFromAlbum(2);
                }
                break;
            }
            case 5: {
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // This is the only click that goes to the view model instead of the delegate,
                    // so it needs setItem rather than setClickDelegate.
                    item.submitScanResult(0);
                }
                break;
            }
            case 2: {
                // clickDelegate != null
                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {
                    clickDelegate.pickFromAlbum(1);
                }
                break;
            }
            case 3: {
                // clickDelegate != null
                clickDelegateJavaLangObjectNull = (clickDelegate) != (null);
                if (clickDelegateJavaLangObjectNull) {
                    clickDelegate.takeBackPhoto();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickDelegate
        flag 2 (0x4L): null
    flag mapping end*/
}
