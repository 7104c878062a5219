/*
 * Checks the loan progress page reached after borrowing: the status as first shown and after a
 * pull refresh, the refusal panel, and the view-bill button's jump to the home page's bill index.
 * It also checks the bills list built from paid-out loans. borrow runs the whole apply-and-confirm
 * flow and waits for the progress activity, so each test starts there.
 */
package pp.elvodex.credit.cash;

import static com.sybetro.jmstore.LoginWebBase.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sybetro.jmstore.BorrowTestBase;
import com.sybetro.jmstore.server.BusinessServer;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import pp.elvodex.credit.cash.view.activity.CashStatusActivity;
import pp.elvodex.credit.index.view.activity.HomeActivity;
import pp.elvodex.credit.index.viewmodel.ReplaymentViewModel;
import pp.elvodex.credit.repayment.model.bean.resp.LoanItemBean;

public class CashStatusTest extends BorrowTestBase {

    private void borrow(String amount) {
        applyFor(amount);
        confirmLoan();
        settleUntil(CashStatusActivity.class);
    }

    /** A pull on the page's refresh layout. */
    private void refresh() {
        // Finds the current page's SmartRefreshLayout and starts a refresh from code, then gives
        // the request a second of app time. The page must contain such a layout.
        pullLayout(app.current().getWindow().getDecorView()).autoRefresh();
        app.settle(1000);
    }

    /**
     * A depth-first search from the given view, the view itself included, that returns the first
     * SmartRefreshLayout it meets, or null when there is none.
     */
    private static SmartRefreshLayout pullLayout(android.view.View v) {
        if (v instanceof SmartRefreshLayout) return (SmartRefreshLayout) v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            SmartRefreshLayout found = pullLayout(g.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void progressShowsTheLoanStatusAndRefreshes() {
        borrow("5000");
        assertTrue(app.visibleTexts().contains("借款处理中"));
        // The first status shown is processing; only the refresh brings the success state.
        refresh();
        assertTrue(app.visibleTexts().containsAll(List.of("借款成功", "预计1-5分钟到账，繁忙时段延后")));
    }

    @Test
    public void aRefusedLoanShowsTheRefusalPanel() {
        // The card's single-debit quota drops to 3000, under the 5000 borrowed, and the loan ends
        // on the refusal panel.
        card.put("debitSingleQuota", 3000);
        borrow("5000");
        assertTrue(app.visibleTexts().containsAll(List.of("借款失败", "为什么借款失败？", "我知道了")));
        app.tap("我知道了");
        app.settle(500);
        assertTrue(app.current() instanceof HomeActivity);
    }

    @Test
    public void viewBillOpensHomeAtTheBillsIndex() {
        borrow("5000");
        refresh();
        app.tap("查看账单");
        app.settle(500);
        assertTrue(app.current() instanceof HomeActivity);
        assertEquals(1, ((HomeActivity) app.current()).getCurrentIndex());
    }

    @Test
    public void viewBillWhenTheStatusRequestFailedStillOpensHome() {
        // The status reply carries 5000 and a message, and the bill button must still lead home.
        server.on("/harbor/loan/status", r -> BusinessServer.Reply.json(Map.of("status", 5000, "message", "系统繁忙")));
        app.open("/app/page_cashProgress", new Bundle());
        app.settle(1000);
        app.tap("查看账单");
        app.settle(500);
        assertTrue(app.current() instanceof HomeActivity);
        assertEquals(1, ((HomeActivity) app.current()).getCurrentIndex());
    }

    @Test
    public void billsAreTheLoansPaidOutAndTheSameCardNeedsNoSecondCode() {
        borrow("5000");
        refresh();
        borrow("3000");
        assertTrue(app.visibleTexts().contains("借款处理中"));
        // The second loan goes to the same card and asks for no new code, so the count stays at
        // one.
        assertEquals(1, requests("/harbor/loan/sendwithdrawverifycode"));

        ReplaymentViewModel bills = new ReplaymentViewModel();
        bills.loadBills();
        app.settle(1000);
        List<LoanItemBean> list = bills.getLoanList().getValue();
        assertEquals(1, list.size());
        // Only the refreshed 5000 loan is listed. 5100 is its principal plus the 100 of interest
        // from the three-month plan.
        assertEquals(5100.0, list.get(0).getLoanLeftAmount(), 0.001);
        assertEquals("2233", list.get(0).getCardNo());
    }
}
