/*
 * Shows a bottom panel listing bank cards: the content view is inflated through data binding with
 * a GetCashAdapter, and setContentList feeds bank card beans into that adapter. Three controls are
 * wired: one closes the panel and two add a card. Each control first applies a repeat-click guard
 * and logs a tracking event. The add controls then route the top activity to the bind-bankcard
 * page, and every control finally hides the panel.
 */
package pp.elvodex.credit.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.sybetro.jmstore.R;
import com.elvodex.credit.databinding.LayoutGetcashBankcardListBinding;
import com.elvodex.framework.utils.DisplayUtil;
import com.elvodex.framework.utils.DoubleClickUtil;
import com.elvodex.middlemodule.account.AccountHelper;
import com.elvodex.middlemodule.router.RouterUtils;
import com.elvodex.middlemodule.sensorsdata.SensorsManager;
import com.elvodex.middlemodule.utils.StackManager;
import com.elvodex.middlemodule.widget.panel.BasePanel;

import java.util.List;

import pp.elvodex.credit.bankcard.model.bean.BankCardInfoBean;
import pp.elvodex.credit.cash.model.GetCashAdapter;

public class ChooseBankCardPanel extends BasePanel {

    /**
     * Assigned only in onCreateContentView; setContentList reads its adapter, so the content view
     * must exist before the list is set.
     */
    private LayoutGetcashBankcardListBinding dataBinding;

    public ChooseBankCardPanel(Context mContext) {
        super(mContext);
    }

    @Override
    protected View onCreateContentView() {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_getcash_bankcard_list, null, false);
        dataBinding.setAdapter(new GetCashAdapter());
        dataBinding.chooseBankcardClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when the tap is not reported as a single click, so a rapid double
                // tap neither logs the event nor hides the panel twice.
                if (!DoubleClickUtil.getInstance().isSingleClick()) {
                    return;
                }
                SensorsManager.INSTANCE.trackIconClick("借款申請-关闭选择银行卡弹窗", "借款申請", AccountHelper.getProducetType(), "示例商城", "", "");

                hidePanel();
            }
        });

        dataBinding.chooseBankcardAddIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickUtil.getInstance().isSingleClick()) {
                    return;
                }
                SensorsManager.INSTANCE.trackIconClick("借款申請-添加银行卡", "借款申請", AccountHelper.getProducetType(), "示例商城", "", "");

                // Navigates from whatever activity is on top of the stack rather than from
                // mContext, then closes the panel so it does not stay over the new page.
                RouterUtils.INSTANCE.navigate(StackManager.getInstance().getTopActivity(), "/app/page_bind_bankcard");
                hidePanel();
            }
        });
        // Second add-card control with the same guard, tracking event and navigation as the icon,
        // so either tap target behaves identically.
        dataBinding.chooseBankcardAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickUtil.getInstance().isSingleClick()) {
                    return;
                }
                SensorsManager.INSTANCE.trackIconClick("借款申請-添加银行卡", "借款申請", AccountHelper.getProducetType(), "示例商城", "", "");

                RouterUtils.INSTANCE.navigate(StackManager.getInstance().getTopActivity(), "/app/page_bind_bankcard");
                hidePanel();
            }
        });
        return dataBinding.getRoot();
    }

    /**
     * Hands the list to the adapter created in onCreateContentView; calling this before the view
     * is built would find a null binding.
     */
    public void setContentList(List<BankCardInfoBean> mListData) {
        dataBinding.getAdapter().setData(mListData);
    }

    @Override
    protected FrameLayout.LayoutParams getLayoutParams() {
        int screenWidth = DisplayUtil.dp2px(mContext, 375);
        int screenHeight = DisplayUtil.dp2px(mContext, 250);
        // Spans the full parent width with a fixed 250 dp height; with BOTTOM gravity this pins
        // the panel to the bottom edge, centred horizontally.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        return layoutParams;
    }
}
