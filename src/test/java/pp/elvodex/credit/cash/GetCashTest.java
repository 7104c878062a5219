/*
 * Covers the cash page opened through BorrowTestBase: the amount rules, the case of no granted
 * credit, and the application sent with the chosen term, card and purpose. It also covers an
 * unknown channel state and the dialogs shown on back. Each test checks either the requests the
 * fake server logged or a route overridden with server.on.
 */
package pp.elvodex.credit.cash;

import static com.sybetro.jmstore.LoginWebBase.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.elvodex.middlemodule.widget.ProgressDialog;
import com.elvodex.middlemodule.widget.loopview.LoopView;
import com.google.gson.JsonObject;
import com.sybetro.jmstore.BorrowTestBase;
import com.sybetro.jmstore.server.BusinessServer;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pp.elvodex.credit.cash.view.activity.CashConfirmActivity;
import pp.elvodex.credit.cash.view.activity.GetCashActivity;
import pp.elvodex.credit.index.view.activity.HomeActivity;

public class GetCashTest extends BorrowTestBase {

    @Test
    public void refusedAmountsSayWhyAndBorrowAllFillsTheLimit() {
        openGetCash();
        app.type("get_cash_amount", "1250");
        // 1250 is not a multiple of 100 and 30000 is above the 20000 limit, and both messages show
        // inline as the amount is typed. 900, under the 1000 floor, is refused only on 下一步, with a
        // toast and no credit request.
        assertTrue(app.visibleTexts().contains("借款金额需为100的整数倍"));
        app.type("get_cash_amount", "30000");
        assertTrue(app.visibleTexts().contains("借款金额不能高于20000元"));
        app.type("get_cash_amount", "900");
        app.tap("下一步");
        assertEquals("借款金额不能低于1000元", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests("/harbor/loan/channelcredit"));

        app.tap("全部借出");
        assertEquals("20000", ((EditText) app.find("get_cash_amount")).getText().toString());
    }

    @Test
    public void withoutAGrantedCreditTheReasonIsShownAndNothingIsOffered() {
        // With bizStatus 1 on the user, the page shows the missing-credit toast and offers no
        // term.
        user.bizStatus = 1;
        openGetCash();
        settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先完成授信", ShadowToast.getTextOfLatestToast());
        assertFalse(app.visibleTexts().contains("3期"));
    }

    @Test
    public void nextAppliesForTheChosenTermCardAndPurposeThenOpensConfirm() {
        // A second card with a 50000 quota is bound, so the card chooser has another card to
        // switch to.
        java.util.Map<String, Object> second = server.bindCard(user, "6217000011115678", "建设银行", user.phone, 50000);
        openGetCash();
        app.type("get_cash_amount", "5000");
        app.tap("6期");
        app.tap("get_cash_bankcard_choose_view");
        app.tap("建设银行(5678)");
        app.tap("get_cash_use_choose_view");
        ((LoopView) app.find("layout_load_use_looperview")).setCurrentItem(2);
        app.tap("确定");
        assertTrue(app.visibleTexts().contains("旅游"));
        app.tap("下一步");
        settleUntil(CashConfirmActivity.class);

        JsonObject apply = server.requests.stream().filter(r -> r.path.equals("/harbor/loan/channelcredit")).findFirst().get().json();
        assertEquals(5000, apply.get("loanAmount").getAsInt());
        assertEquals(102, apply.get("productId").getAsInt());
        // The withdrawal card is the one just bound, not the default card.
        assertEquals(second.get("cardGid"), apply.get("withdrawCardGid").getAsString());
        assertEquals(3, apply.get("purposeId").getAsInt());
        assertTrue(app.current() instanceof CashConfirmActivity);
        // The first of six payments on 5000 is 833.33 principal plus 1% of 5000, which is 50,
        // giving 883.33.
        assertTrue(app.visibleTexts().containsAll(java.util.List.of("5000.0", "首期应还", "883.33元", "建设银行(5678)")));
    }

    @Test
    public void anUnknownChannelStateEndsTheWaitWithTheSoldOutMessage() {
        // State 3 is outside the states the page handles. The wait must end with the sold-out
        // toast, with no progress dialog left showing.
        server.on("/harbor/loan/getwithdrawchannel", r -> BusinessServer.Reply.json(
                Map.of("status", 0, "message", "ok", "content", Map.of("state", 3))));
        openGetCash();
        app.type("get_cash_amount", "5000");
        app.tap("下一步");
        settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前额度已被抢光，每日早上9:00开放抢额，请每日9:00准时再来", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        assertTrue(app.current() instanceof GetCashActivity);
    }

    @Test
    public void backOpensTheDetainDialogs() {
        openGetCash();
        app.back();
        assertTrue(app.visibleTexts().containsAll(java.util.List.of("额度太低", "利息太高", "暂时没有需求")));
        app.tap("额度太低");
        assertTrue(app.visibleTexts().containsAll(java.util.List.of("额度太低？", "继续借款")));
        app.tap("继续借款");
        assertTrue(app.current() instanceof GetCashActivity);
        assertFalse(app.visibleTexts().contains("额度太低"));

        app.settle(600);
        app.back();
        app.tap("额度太低");
        // Closing the second dialog instead of tapping 继续借款 leaves the cash page for home.
        app.tap("img_close");
        app.settle(500);
        assertTrue(app.current() instanceof HomeActivity);
    }
}
