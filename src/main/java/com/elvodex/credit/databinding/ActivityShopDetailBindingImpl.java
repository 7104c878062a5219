/*
 * Concrete binding for activity_shop_detail that wires the shop detail screen to its view model
 * and goods item. The constructor collects 23 views with mapBindings, creates four click listeners
 * with ids 1 to 4 and schedules a full rebind. setItem and setData set dirty bits 0x1 and 0x2.
 * executeBindings fills the title and spec-name text views from the Goods, and attaches the
 * listeners only when the full-rebind bit 0x4 is set. Clicks return through
 * _internalCallbackOnClick, which reads mItem and mData at click time and dispatches on the
 * listener id.
 */
package com.elvodex.credit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.shop.model.bean.Goods;
import pp.elvodex.credit.shop.viewmodel.ShopDetailViewModel;

public class ActivityShopDetailBindingImpl extends ActivityShopDetailBinding implements com.elvodex.credit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 7 to 22 are found by id; slots 1 to 6 are absent here because mapBindings finds
        // those views by their binding tags instead.
        sViewsWithIds.put(R.id.shop_detail_banner, 7);
        sViewsWithIds.put(R.id.shop_layout, 8);
        sViewsWithIds.put(R.id.shop_detail_price, 9);
        sViewsWithIds.put(R.id.shop_layout_type, 10);
        sViewsWithIds.put(R.id.shop_detail_type, 11);
        sViewsWithIds.put(R.id.layout_comment, 12);
        sViewsWithIds.put(R.id.right, 13);
        sViewsWithIds.put(R.id.detail_banner_one, 14);
        sViewsWithIds.put(R.id.detail_banner_two, 15);
        sViewsWithIds.put(R.id.detail_banner_three, 16);
        sViewsWithIds.put(R.id.detail_banner_four, 17);
        sViewsWithIds.put(R.id.t_tab_icon, 18);
        sViewsWithIds.put(R.id.t_tab_title, 19);
        sViewsWithIds.put(R.id.layout_collect, 20);
        sViewsWithIds.put(R.id.image_collect, 21);
        sViewsWithIds.put(R.id.tv_collect, 22);
    }

    /**
     * -1L marks everything dirty until the first executeBindings. Bit 0x1 is item, 0x2 is data,
     * and 0x4 is set only by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The four listeners are built once and reused. 49 has id 1 (layoutIndex), 50 has id 2
     * (layoutShopCar), 51 has id 3 (shopBuy) and 52 has id 4 (shopAdd).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ActivityShopDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the number of slots, from the root at 0 up to tvCollect at 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityShopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order; for example,
        // detailBannerFour is slot 17 but comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.elvodex.middlemodule.widget.banner.BannerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the binding tags on the tag-mapped views (slots 0 to 6) now that each view is
        // held in a field.
        this.layoutIndex.setTag(null);
        this.layoutShopCar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shopAdd.setTag(null);
        this.shopBuy.setTag(null);
        this.shopDetailBuyName.setTag(null);
        this.shopDetailTitle.setTag(null);
        setRootTag(root);
        // The int is the sourceId handed back to _internalCallbackOnClick; only the id decides the
        // action, not the order of creation.
        mCallback49 = new com.elvodex.credit.generated.callback.OnClickListener(this, 1);
        mCallback52 = new com.elvodex.credit.generated.callback.OnClickListener(this, 4);
        mCallback50 = new com.elvodex.credit.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.elvodex.credit.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, but executeBindings also tests 0x6, so this single bit both
                // refreshes the text and installs the listeners.
                mDirtyFlags = 0x4L;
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

    // variable ids: 1 = item, 3 = data
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, meaning the layout has no such variable; a matching id with
        // an object of the wrong type fails at the cast.
        if (1 == variableId) {
            setItem((ShopDetailViewModel) variable);
        }
        else if (3 == variableId) {
            setData((Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ShopDetailViewModel Item) {
        // The field is written before the dirty bit is raised, so any pass that sees the bit also
        // sees the new value.
        this.mItem = Item;
        synchronized(this) {
            // No view expression reads item (the 0x6 and 0x4 tests both exclude 0x1), so this bit
            // alone updates nothing; clicks pick up the new item because they read mItem when
            // fired.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable Goods Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 lies within mask 0x6, so new data refreshes both text views on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; the rest of the method works only on the local
            // copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pp.elvodex.credit.shop.viewmodel.ShopDetailViewModel item = mItem;
        java.lang.String dataTitle = null;
        java.util.List<pp.elvodex.credit.shop.model.bean.SpecChild> dataSpecChildList = null;
        pp.elvodex.credit.shop.model.bean.Goods data = mData;
        pp.elvodex.credit.shop.model.bean.SpecChild dataSpecChildList0Name = null;
        java.lang.String dataSpecChildList0NameJavaLangObjectNull = null;
        java.lang.String dataSpecChildList0Name1 = null;

        // 0x6 matches the data bit 0x2 or the full-rebind bit 0x4. After setData alone the flags
        // are 0x2, so the text updates and the listeners are untouched; after invalidateAll the
        // flags are 0x4, so both blocks run.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data every derived value stays null, and both text views are given
                // null text.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.specChildList
                    dataSpecChildList = data.getSpecChildList();
                }


                if (dataSpecChildList != null) {
                    // read data.specChildList.get(0)
                    dataSpecChildList0Name = getFromList(dataSpecChildList, 0);
                }


                if (dataSpecChildList0Name != null) {
                    // read data.specChildList.get(0).name
                    dataSpecChildList0Name1 = dataSpecChildList0Name.getName();
                }
            dataSpecChildList0NameJavaLangObjectNull = (dataSpecChildList0Name1);
        }
        // Listeners are attached only on a full rebind because they never change; they read mItem
        // at click time, so setItem needs no re-registration.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutIndex.setOnClickListener(mCallback49);
            this.layoutShopCar.setOnClickListener(mCallback50);
            this.shopAdd.setOnClickListener(mCallback52);
            this.shopBuy.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Shows the name of the first spec child, and the goods title in the next line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopDetailBuyName, dataSpecChildList0NameJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopDetailTitle, dataTitle);
        }
    }

    /**
     * Receives the id given to each listener in the constructor. Every case checks item and does
     * nothing while it is null, so clicks before setItem are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        pp.elvodex.credit.shop.viewmodel.ShopDetailViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // data
        pp.elvodex.credit.shop.model.bean.Goods data = mData;



        switch(sourceId) {
            // Id 1, from layoutIndex: opens home tab 0.
            case 1: {
                // when item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.openHomeTab(0);
                }
                break;
            }
            // Id 2, from layoutShopCar: opens home tab 2.
            case 2: {
                // when item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.openHomeTab(2);
                }
                break;
            }
            // Id 3, from shopBuy.
            case 3: {
                // when item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.navigateToCreditOrLogin();
                }
                break;
            }
            // Id 4, from shopAdd: passes the current data, which can still be null even when item
            // is set.
            case 4: {
                // when item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {



                    item.addToCart(data);
                }
                break;
            }
        }
    }
}
