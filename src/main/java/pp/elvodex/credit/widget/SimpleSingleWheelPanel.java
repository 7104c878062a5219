/*
 * Presents a single-column wheel picker of strings in a bottom panel, with a title and a control
 * that confirms the choice and closes. setContentList replaces the backing list, pushes it into
 * the LoopView and sets a starting index. The confirm handler reads the wheel's selected index and
 * reports it, with the matching string, to the registered listener before hiding. setTextSize,
 * setTitle and setContentList use views found in onCreateContentView, so that view must exist
 * before they are called.
 */
package pp.elvodex.credit.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.sybetro.jmstore.R;
import com.elvodex.framework.utils.DisplayUtil;
import com.elvodex.framework.utils.ResourceUtil;
import com.elvodex.middlemodule.widget.loopview.LoopView;
import com.elvodex.middlemodule.widget.loopview.OnItemSelectedListener;
import com.elvodex.middlemodule.widget.panel.BasePanel;

import java.util.ArrayList;
import java.util.List;

public class SimpleSingleWheelPanel extends BasePanel {

    private LoopView mLoopView;
    private OnItemSelectedListener mOnItemSelectedListener;

    private TextView mTitleTextView;

    /**
     * Starts empty so the wheel gets a valid item list before content is supplied; the confirm
     * handler checks this list for null or empty.
     */
    private List<String> mContentList = new ArrayList<>();

    public SimpleSingleWheelPanel(Context mContext) {
        super(mContext);
    }

    @Override
    protected View onCreateContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_loan_user_header, null);

        View closeView = view.findViewById(R.id.layout_load_use_close);
        mTitleTextView = view.findViewById(R.id.layout_load_use_title);

        mLoopView = view.findViewById(R.id.layout_load_use_looperview);
        mLoopView.setItems(mContentList);
        mLoopView.setColorCenter(ResourceUtil.getColor(R.color.common_color_353543));
        mLoopView.setColorOut(ResourceUtil.getColor(R.color.common_color_8d929c));
        mLoopView.setColorLine(ResourceUtil.getColor(R.color.common_color_DFDFDF));
        mLoopView.setTextSize(DisplayUtil.sp2px(mContext, 16));
        mLoopView.setNotLoop();
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no items the handler returns without hiding, so the panel stays open when
                // the list is null or empty.
                if (mContentList == null || mContentList.isEmpty()) {
                    return;
                }
                int selectedIndex = mLoopView.getSelectedItem();
                // Both overloads of onItemSelected fire, index first and then the string at that
                // index; a -1 selection skips the listener but still hides the panel.
                if (mOnItemSelectedListener != null && selectedIndex != -1) {
                    mOnItemSelectedListener.onItemSelected(selectedIndex);
                    mOnItemSelectedListener.onItemSelected(mContentList.get(selectedIndex));
                }
                hidePanel();
            }
        });
        return view;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.mOnItemSelectedListener = onItemSelectedListener;
    }

    public void setTextSize(float textSize) {
        mLoopView.setTextSize(textSize);
    }

    public void setTitle(String title, @ColorInt int textColor, int textSize) {
        mTitleTextView.setText(title);
        // Zero for colour or size leaves the title's current value in place.
        if (textColor != 0)
            mTitleTextView.setTextColor(textColor);

        if (textSize != 0)
            mTitleTextView.setTextSize(textSize);

    }

    public void setContentList(List<String> mListData) {

        // Defaults the wheel to the first item.
        setContentList(mListData, 0);
    }

    public void setContentList(List<String> mListData, int defValue) {
        this.mContentList = mListData;
        mLoopView.setItems(mContentList);
        // Example: three items with defValue 2 start the wheel on the third item; confirming
        // without scrolling reports 2 and the third string.
        mLoopView.setCurrentItem(defValue);
    }

    @Override
    protected FrameLayout.LayoutParams getLayoutParams() {
        int screenWidth = DisplayUtil.dp2px(mContext, 375);
        int screenHeight = DisplayUtil.dp2px(mContext, 250);
        // Same geometry as the bank card panel: full width, 250 dp tall, anchored to the bottom.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        return layoutParams;
    }
}
