/*
 * Drives the pre-credit form and the phone verify through the app driver from CreditFlowBase, then
 * checks what the server was sent and what the user record holds afterwards. Each test starts from
 * fillForm, which opens the pre-credit page and types all four fields. The ID number is the only
 * input that changes, so each test passes the ID its case needs.
 */
package pp.elvodex.credit.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.sybetro.jmstore.CreditFlowBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import pp.elvodex.credit.credit.view.CreditActivity;
import pp.elvodex.credit.credit.view.PhoneVerifyActivity;
import pp.elvodex.credit.credit.view.PreCreditActivity;

/** The credit application after login: the real-name card form and the phone verify. */
public class CreditFlowTest extends CreditFlowBase {

    private void fillForm(String id) {
        app.open("/app/page_pre_credit", new Bundle());
        app.type("et_name", "张三");
        app.type("ed_id", id);
        app.type("ed_bankcard", "6222020200112233446");
        app.type("ed_phone", "13687654321");
    }

    @Test
    public void preCreditFormValidatesAndSubmitBindsTheCardToPhoneVerify() {
        // Seventeen characters keep next disabled. The eighteen-character number enables it, but
        // it differs from the accepted one only in its last character: submit refuses it with a
        // toast, and the page stays.
        fillForm("11010519491231002");
        assertFalse(app.find("tv_next_step").isEnabled());
        app.type("ed_id", "110105194912310021");
        assertTrue(app.find("tv_next_step").isEnabled());
        app.tap("tv_next_step");
        app.settle(4000);
        assertTrue(ShadowToast.showedToast("身份证号码有误"));
        assertTrue(app.current() instanceof PreCreditActivity);
        app.type("ed_id", "11010519491231002X");
        app.tap("tv_next_step");
        app.settle(7000);
        assertEquals("张三", sent("/harbor/bankcard/commitinfo").get(1).json().get("cardHolderName").getAsString());
        assertTrue(app.current() instanceof PhoneVerifyActivity);
    }

    @Test
    public void aCancelledScanKeepsTheTypedNameAndId() {
        fillForm("11010519491231002X");
        shadowOf(app.current()).callOnActivityResult(2, Activity.RESULT_CANCELED, null);
        app.settle(300);
        assertEquals("张三", ((TextView) app.find("et_name")).getText().toString());
        // The field groups the ID in fours, so 11010519491231002X shows as 1101 0519 4912 3100 2X;
        // the typed value outlives the cancelled result.
        assertEquals("1101 0519 4912 3100 2X", ((TextView) app.find("ed_id")).getText().toString());
    }

    @Test
    public void phoneVerifyFillsTheBoxesVerifiesAndGoesToTheCreditPage() {
        fillForm("11010519491231002X");
        app.tap("tv_next_step");
        app.settle(7000);
        String code = lastCode();
        app.type("verifycode_eidttext", code.substring(0, 5));
        // Five characters fill boxes 1 to 5, so box 5 shows the code's fifth character (index 4),
        // and nothing has been submitted yet.
        assertEquals(code.substring(4, 5), ((TextView) app.find("verifycode_view_5")).getText().toString());
        assertTrue(sent("/harbor/bankcard/commitverifycode").isEmpty());
        // Typing the whole code submits it with no tap. Afterwards the user carries the form's
        // name and exactly one bound card.
        app.type("verifycode_eidttext", code);
        app.settle(4000);
        assertTrue(app.current() instanceof CreditActivity);
        assertEquals("张三", user.name);
        assertEquals(1, user.cards.size());
    }
}
