/*
 * Takes a loan application to the confirm page through BorrowTestBase. It then checks the
 * repayment plan, the required agreement, the SMS code step and the move to the progress page.
 */
package pp.elvodex.credit.cash;

import static com.sybetro.jmstore.LoginWebBase.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sybetro.jmstore.BorrowTestBase;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import pp.elvodex.credit.cash.view.activity.CashConfirmActivity;
import pp.elvodex.credit.cash.view.activity.CashStatusActivity;

public class CashConfirmTest extends BorrowTestBase {

    @Test
    public void showsTheRepaymentPlanAndTheContracts() {
        applyFor("5000");
        app.tap("cash_confirm_repayment");
        // three months of equal principal, 1% a month on what is left
        assertTrue(app.visibleTexts().containsAll(List.of("共3期,总应还5100.0元", "第1期", "￥1716.67", "第3期", "￥1683.33")));
        app.tap("cash_confirm_insurance_read");
        assertTrue(app.visibleTexts().containsAll(List.of("《借款合同》", "《委托扣款授权书》")));
    }

    @Test
    public void needsTheAgreementThenTheSmsCodeThenOpensProgress() {
        applyFor("5000");
        app.tap("确认借款");
        // Without the checkbox, the tap only raises the toast and no loan request is sent.
        assertEquals("请选择合同协议", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests("/harbor/loan/do"));

        app.tap("cash_confirm_insurance_checkbox");
        app.tap("确认借款");
        assertTrue(codeAsked());
        assertTrue(app.visibleTexts().contains("验证码已发送到" + user.phone));
        // Typing the full code submits by itself; no confirm tap follows.
        app.type("verifycode_eidttext", lastLoan().code);
        settleUntil(CashStatusActivity.class);

        assertTrue(app.visibleTexts().containsAll(List.of("借款处理中", "5000 元", "工商银行(2233)")));
        // Exactly one code was requested over the whole flow.
        assertEquals(1, requests("/harbor/loan/sendwithdrawverifycode"));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheCodeCanBeTypedAgain() {
        applyFor("5000");
        app.tap("cash_confirm_insurance_checkbox");
        app.tap("确认借款");
        assertTrue(codeAsked());
        app.type("verifycode_eidttext", lastLoan().code.equals("000000") ? "111111" : "000000");
        settleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof CashConfirmActivity);

        app.settle(600);
        app.tap("确认借款");
        // A second confirm opens the code step again, and this time the current code goes through.
        assertTrue(codeAsked());
        app.type("verifycode_eidttext", lastLoan().code);
        settleUntil(CashStatusActivity.class);
        assertTrue(app.visibleTexts().contains("借款处理中"));
    }
}
