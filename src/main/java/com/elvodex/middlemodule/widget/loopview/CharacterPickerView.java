/*
 * Builds a three-level cascading address picker from a flat list of AddressBean entries, where a
 * child's parent field matches its parent's value field. setupPickerData fills the first wheel,
 * then fills the second and third wheels from the first entry of the level above. It also attaches
 * listeners so that scrolling a wheel rebuilds every wheel below it and resets them to index 0.
 * Each level keeps a list of beans and a parallel list of names shown by its wheel, so a wheel's
 * selected index picks the bean at the same position. After each change updateListener reports the
 * three current selections. The styling setters use wheels that only setupPickerData looks up, so
 * they must be called after it.
 */
package com.elvodex.middlemodule.widget.loopview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.elvodex.middlemodule.R;
import com.elvodex.middlemodule.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class CharacterPickerView extends FrameLayout {

    private android.view.View mView;
    private LoopView mLoopView1;
    private LoopView mLoopView2;
    private LoopView mLoopView3;
    private List<AddressBean> mAddressList;
    private List<AddressBean> mOptions1Items = new ArrayList<>();
    private List<AddressBean> mOptions2Items = new ArrayList<>();
    private List<AddressBean> mOptions3Items = new ArrayList<>();
    /**
     * Display names parallel to the option lists: mItems2.get(i) is the name of
     * mOptions2Items.get(i), and the same holds for the other two levels.
     */
    private List<String> mItems1 = new ArrayList<>();
    private List<String> mItems2 = new ArrayList<>();
    private List<String> mItems3 = new ArrayList<>();
    private OnAddsSelectListener mOnAddressSelectListener;

    public CharacterPickerView(Context context) {
        this(context, null);
    }

    public CharacterPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CharacterPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CharacterPickerView(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflates the layout that holds the three wheels, but the wheels are only looked up later
        // in setupPickerData.
        mView = View.inflate(context, R.layout.three_union, null);
        addView(mView);
    }

    public AddressBean getFirstItem() {
        // Returns null until setupPickerData has bound the first wheel and found at least one
        // first-level entry.
        if (mLoopView1 == null || mOptions1Items.isEmpty()) {
            return null;
        }
        return mOptions1Items.get(mLoopView1.getSelectedItem());
    }

    public AddressBean getSecondItem() {
        if (mLoopView2 == null || mOptions2Items.isEmpty()) {
            return null;
        }
        return mOptions2Items.get(mLoopView2.getSelectedItem());
    }

    public AddressBean getThirdItem() {
        if (mLoopView2 == null || mOptions3Items.isEmpty()) {
            return null;
        }
        return mOptions3Items.get(mLoopView3.getSelectedItem());
    }

    public void setupPickerData(List<AddressBean> mAddrList) {
        mAddressList = mAddrList;
        // Collects first-level entries only from the head of the list and stops at the first entry
        // whose parent differs. For [A root, B root, C child of A, D root] this yields A and B,
        // and D is never shown. Nothing is cleared first, so a second call appends the first level
        // again.
        for (int i = 0; i < mAddressList.size(); i++) {// 遍历省
            if (mAddressList.get(i).parent.equals("100000000000")) {
                mOptions1Items.add(mAddressList.get(i));
            } else {
                break;
            }
        }

        mLoopView1 =mView.findViewById(R.id.j_options1);
        mLoopView2 =mView.findViewById(R.id.j_options2);
        mLoopView3 = mView.findViewById(R.id.j_options3);

        for (int j = 0; j < mOptions1Items.size(); j++) {
            mItems1.add(mOptions1Items.get(j).name);
        }
        // setNotLoop starts every wheel non-cyclic, and setupCyclic can change this later.
        mLoopView1.setItems(mItems1);
        mLoopView1.setCurrentItem(0);
        mLoopView1.setNotLoop();
        mLoopView1.setListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                // Ignores an index of -1 instead of indexing the list with it.
                if (index == -1) {
                    return;
                }
                // Rebuilds both lower levels: the cities whose parent is the chosen province, then
                // the counties of the first city, because wheel 2 is reset to 0.
                String opt2 = mOptions1Items.get(index).value;
                mOptions2Items.clear();
                mOptions3Items.clear();
                for (int i = 0; i < mAddressList.size(); i++) {// 遍历市
                    if (mAddressList.get(i).parent.equals(opt2)) {
                        mOptions2Items.add(mAddressList.get(i));
                    }
                }
                mItems2.clear();
                for (int j = 0; j < mOptions2Items.size(); j++) {
                    mItems2.add(mOptions2Items.get(j).name);
                }
                mLoopView2.setItems(mItems2);
                mLoopView2.setCurrentItem(0);

                // Needs at least one city under the chosen province, otherwise get(0) throws
                // IndexOutOfBoundsException.
                String opt3 = mOptions2Items.get(0).value;
                for (int i = 0; i < mAddressList.size(); i++) {// 遍历县
                    if (mAddressList.get(i).parent.equals(opt3)) {
                        mOptions3Items.add(mAddressList.get(i));
                    }
                }
                mItems3.clear();
                for (int j = 0; j < mOptions3Items.size(); j++) {
                    mItems3.add(mOptions3Items.get(j).name);
                }
                mLoopView3.setItems(mItems3);
                mLoopView3.setCurrentItem(0);
                updateListener();
            }

            @Override
            public void onItemSelected(String item) {
            }
        });

        // Initial fill for the second wheel, using the first province because wheel 1 starts at
        // index 0. An empty first level makes get(0) throw here.
        String opt2 = mOptions1Items.get(0).value;
        for (int i = 0; i < mAddressList.size(); i++) {// 遍历市
            if (mAddressList.get(i).parent.equals(opt2)) {
                mOptions2Items.add(mAddressList.get(i));
            }
        }
        mItems2.clear();
        for (int j = 0; j < mOptions2Items.size(); j++) {
            mItems2.add(mOptions2Items.get(j).name);
        }
        mLoopView2.setItems(mItems2);
        mLoopView2.setCurrentItem(0);
        mLoopView2.setNotLoop();
        mLoopView2.setListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                if (index == -1) {
                    return;
                }
                // Only the third level depends on the city, so the province wheel and its list
                // stay untouched.
                mOptions3Items.clear();
                String opt3 = mOptions2Items.get(index).value;
                for (int i = 0; i < mAddressList.size(); i++) {// 遍历县
                    if (mAddressList.get(i).parent.equals(opt3)) {
                        mOptions3Items.add(mAddressList.get(i));
                    }
                }
                mItems3.clear();
                for (int j = 0; j < mOptions3Items.size(); j++) {
                    mItems3.add(mOptions3Items.get(j).name);
                }
                mLoopView3.setItems(mItems3);
                mLoopView3.setCurrentItem(0);
                updateListener();
            }

            @Override
            public void onItemSelected(String item) {
            }
        });

        // Initial county fill for the first city. A province with no cities makes get(0) throw.
        String opt3 = mOptions2Items.get(0).value;
        for (int i = 0; i < mAddressList.size(); i++) {// 遍历县
            if (mAddressList.get(i).parent.equals(opt3)) {
                mOptions3Items.add(mAddressList.get(i));
            }
        }
        mItems3.clear();
        for (int j = 0; j < mOptions3Items.size(); j++) {
            mItems3.add(mOptions3Items.get(j).name);
        }

        mLoopView3.setItems(mItems3);
        mLoopView3.setCurrentItem(0);
        mLoopView3.setNotLoop();
        mLoopView3.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The third wheel has no dependents, so a change only needs to be reported.
                updateListener();
            }

            @Override
            public void onItemSelected(String item) {
            }
        });

        // Reports the initial selection, but only to a listener that was registered before this
        // call.
        updateListener();
    }

    /**
     * Reads each wheel's selected index and uses it on the matching option list. An empty level is
     * reported as null rather than indexed. For example, a city with no counties gives (province,
     * city, null).
     */
    private void updateListener() {
        if (mOnAddressSelectListener == null) {
            return;
        }
        AddressBean province = mOptions1Items.isEmpty() ? null : mOptions1Items.get(mLoopView1.getSelectedItem());
        AddressBean city = mOptions2Items.isEmpty() ? null : mOptions2Items.get(mLoopView2.getSelectedItem());
        AddressBean area = mOptions3Items.isEmpty() ? null : mOptions3Items.get(mLoopView3.getSelectedItem());
        mOnAddressSelectListener.onItemSelected(province, city, area);
    }

    /**
     * Overrides the non-cyclic mode set in setupPickerData for all three wheels.
     */
    public void setupCyclic(boolean cyclic) {
        mLoopView1.setLoop(cyclic);
        mLoopView2.setLoop(cyclic);
        mLoopView3.setLoop(cyclic);
    }

    public void setupColorCenter(int centerTextColor) {
        mLoopView1.setColorCenter(centerTextColor);
        mLoopView2.setColorCenter(centerTextColor);
        mLoopView3.setColorCenter(centerTextColor);
    }

    public void setupColorOut(int outTextColor) {
        mLoopView1.setColorOut(outTextColor);
        mLoopView2.setColorOut(outTextColor);
        mLoopView3.setColorOut(outTextColor);
    }

    public void setupColorLine(int lineColorSpacingMultiplier) {
        mLoopView1.setColorLine(lineColorSpacingMultiplier);
        mLoopView2.setColorLine(lineColorSpacingMultiplier);
        mLoopView3.setColorLine(lineColorSpacingMultiplier);
    }

    public void setupTextSize(float textSize) {
        mLoopView1.setTextSize(textSize);
        mLoopView2.setTextSize(textSize);
        mLoopView3.setTextSize(textSize);
    }

    /**
     * Stores a single listener; a later call replaces the earlier one, and null stops the reports.
     */
    public void setOnAddressSelectListener(final OnAddsSelectListener mAddListener) {
        mOnAddressSelectListener = mAddListener;
    }
}
