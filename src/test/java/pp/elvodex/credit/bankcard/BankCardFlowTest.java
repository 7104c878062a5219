/*
 * Exercises the bank-card screens after login, using the CreditFlowBase driver and fake server.
 * Cards are seeded into the user's list on the server, and the list is opened by route. The bind
 * flow is walked through its view pager: step one takes the number, step two the phone, and step
 * three the code. toStepTwo and toStepThree each build on the one before, so a test starts at the
 * step it checks with the earlier requests already sent.
 */
package pp.elvodex.credit.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.sybetro.jmstore.CreditFlowBase;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import pp.elvodex.credit.bankcard.view.activity.BankCardInfoActivity;
import pp.elvodex.credit.bankcard.view.activity.BindBankCardActivity;
import pp.elvodex.credit.bankcard.view.activity.MyBankCardActivity;

/** Bank cards after login: the list, the three bind steps, a card's details and unbinding. */
public class BankCardFlowTest extends CreditFlowBase {

    /**
     * Adds a card to the fake server's list for the logged-in user, with a fixed phone and quotas.
     * The linked map keeps the fields in insertion order, and the map is returned to the caller.
     */
    private Map<String, Object> card(String gid, String bank, String no) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("bankcardGid", gid);
        c.put("bankShortName", bank);
        c.put("cardNo", no);
        c.put("cardType", 0);
        c.put("mobile", "13687654321");
        c.put("debitSingleQuota", 50000.0);
        c.put("debitDailyQuota", 200000.0);
        user.cards.add(c);
        return c;
    }

    private void openList() {
        app.open("/app/page_my_bankcard", new Bundle());
        // Gives the list request 1.5 seconds of app time to finish and draw.
        app.settle(1500);
    }

    @Test
    public void listShowsTheServersCardsAndPullRefreshes() throws Exception {
        card("BC1", "工商银行", "6222020200112233445");
        openList();
        assertTrue(app.visibleTexts().contains("工商银行"));
        assertTrue(app.visibleTexts().contains("****  ****  ****  3445"));
        // This card is added after the list loaded, so it shows only once the pull refresh fetches
        // again.
        card("BC2", "招商银行", "6225880137706100");
        pull(first(com.scwang.smartrefresh.layout.SmartRefreshLayout.class));
        assertTrue(app.visibleTexts().contains("招商银行"));
    }

    private BindBankCardActivity bind() {
        // Valid only while the bind activity is on top; otherwise the cast fails.
        return (BindBankCardActivity) app.current();
    }

    /** From the empty list, add, and step one with a valid number of the bank of prefix 622202. */
    private void toStepTwo() {
        openList();
        app.tap("添加银行卡");
        // The number is typed with spaces between groups.
        app.type("bind_bandcard_num", "6222 0202 0011 2233 446");
        app.tap("bind_bandcard_step1_next");
    }

    private void toStepThree() {
        toStepTwo();
        app.type("bind_bandcard_phone", "13687654321");
        app.tap("bind_bandcard_step3_next");
        // Long enough for step two's commit and the repeated status polls that move the pager to
        // step three.
        app.settle(2500);
    }

    @Test
    public void stepOneRefusesAnInvalidNumberAndShowsTheBankOfAValidOne() {
        openList();
        app.tap("添加银行卡");
        assertTrue(app.current() instanceof BindBankCardActivity);
        // This number is refused. The one below differs only in its last digit and is accepted.
        app.type("bind_bandcard_num", "6222020200112233445");
        app.tap("bind_bandcard_step1_next");
        assertTrue(ShadowToast.showedToast("银行卡号有误，请核对后重新输入"));
        assertEquals(0, bind().getMViewPage().getCurrentItem());
        app.type("bind_bandcard_num", "6222020200112233446");
        app.tap("bind_bandcard_step1_next");
        assertEquals(1, bind().getMViewPage().getCurrentItem());
        assertEquals("工商银行", ((android.widget.TextView) app.find("bind_bandcard_num_name")).getText().toString());
        assertEquals("借记卡", ((android.widget.TextView) app.find("bind_bandcard_num_type")).getText().toString());
    }

    @Test
    public void stepTwoSendsThePhoneAndPollsTheStatusToStepThree() {
        toStepThree();
        assertEquals("13687654321", sent("/harbor/bankcard/commitinfo").get(0).json().get("mobile").getAsString());
        // At least two status requests show that the page kept polling rather than moving on after
        // one answer.
        assertTrue(sent("/harbor/bankcard/status").size() >= 2);
        assertEquals(2, bind().getMViewPage().getCurrentItem());
        assertTrue(app.visibleTexts().contains("验证码已发送至手机13687654321"));
    }

    @Test
    public void stepThreeResendsAfterSixtySecondsAndBindsBackToTheList() {
        toStepThree();
        String first = lastCode();
        assertTrue(app.visibleTexts().contains("60s") || app.visibleTexts().contains("59s"));
        assertFalse(app.find("bind_bandcard_step4_countdown_view").isEnabled());
        // Runs past the 60-second countdown, after which the button shows 重新获取 and can be tapped
        // again.
        app.settle(61000);
        assertTrue(app.visibleTexts().contains("重新获取"));
        app.tap("bind_bandcard_step4_countdown_view");
        assertEquals(1, sent("/harbor/bankcard/resendverifycode").size());
        String second = lastCode();
        // After the resend, the first code is stale. If both codes matched, x is typed instead,
        // which cannot be a valid code, so this tap must leave the bind activity open.
        app.type("verifycode_eidttext", first.equals(second) ? "x" : first);
        app.tap("确认绑卡");
        assertTrue(app.current() instanceof BindBankCardActivity);
        app.type("verifycode_eidttext", second);
        app.tap("确认绑卡");
        app.settle(1500);
        assertTrue(app.current() instanceof MyBankCardActivity);
        assertTrue(app.visibleTexts().contains("****  ****  ****  3446"));
        // Binding added exactly one card on the server.
        assertEquals(1, user.cards.size());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        toStepThree();
        // Picks whichever of the two fixed codes differs from the one issued, so the entry is
        // always wrong.
        String wrong = lastCode().equals("000000") ? "111111" : "000000";
        app.type("verifycode_eidttext", wrong);
        app.tap("确认绑卡");
        assertTrue(app.visibleTexts().contains("验证码错误，请重新输入"));
        assertEquals(2, bind().getMViewPage().getCurrentItem());
        assertTrue(user.cards.isEmpty());
    }

    @Test
    public void backOnStepTwoKeepsOrDiscardsTheDraft() {
        toStepTwo();
        app.back();
        assertTrue(app.visibleTexts().contains("是否保留添加的银行卡信息?"));
        // Keeping the draft reopens the bind page on step two with the bank still shown.
        // Discarding it below sends the page back to step one.
        app.tap("保留");
        assertTrue(app.current() instanceof MyBankCardActivity);
        app.tap("添加银行卡");
        assertEquals(1, bind().getMViewPage().getCurrentItem());
        assertEquals("工商银行", ((android.widget.TextView) app.find("bind_bandcard_num_name")).getText().toString());
        app.back();
        app.tap("不保留");
        app.tap("添加银行卡");
        assertEquals(0, bind().getMViewPage().getCurrentItem());
    }

    @Test
    public void detailsShowTheMaskedNumberAndPhone() {
        card("BC1", "工商银行", "6222020200112233445");
        openList();
        app.tap("****  ****  ****  3445");
        assertTrue(app.current() instanceof BankCardInfoActivity);
        assertTrue(app.visibleTexts().contains("****  ****  ****  3445"));
        // The phone is masked to its first three and last three digits, and the full number
        // appears nowhere on screen.
        assertTrue(app.visibleTexts().contains("136****321"));
        assertFalse(app.visibleTexts().contains("13687654321"));
    }

    @Test
    public void unbindAsksDeletesAndTheListLosesTheCard() {
        card("BC1", "工商银行", "6222020200112233445");
        card("BC2", "招商银行", "6225880137706108");
        openList();
        app.tap("****  ****  ****  6108");
        app.tap("解除绑定");
        app.tap("确定");
        // The delete request names the tapped card by its gid, not the first card in the list.
        assertEquals("BC2", sent("/harbor/bankcard/delete").get(0).json().get("bankcardGid").getAsString());
        app.settle(1500);
        assertTrue(app.current() instanceof MyBankCardActivity);
        assertFalse(app.visibleTexts().contains("招商银行"));
        assertTrue(app.visibleTexts().contains("工商银行"));
    }
}
