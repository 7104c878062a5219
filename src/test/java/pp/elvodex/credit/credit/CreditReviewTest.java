/*
 * Walks the credit page's authorisation rows, the review they lead to and the quota centre card.
 * It sets the test user's state directly, then reads the pages back. The @Before reset leaves no
 * authorisation, an unconfirmed contract, status 0 and a zero credit line, so each test begins
 * with no application and sets only what its case needs. review() fills in the applicant and the
 * authorisations, then presses next and confirms.
 */
package pp.elvodex.credit.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sybetro.jmstore.CreditFlowBase;

import org.junit.Test;

import pp.elvodex.credit.credit.view.CreditActivity;
import pp.elvodex.credit.credit.view.CreditResultActivity;
import pp.elvodex.credit.ocr.view.IdCardScanPrepareActivity;

/** The credit page's authorisations, the review and its result. */
public class CreditReviewTest extends CreditFlowBase {

    @org.junit.Before
    public void noApplicationYet() {
        user.auths.clear();
        user.contractConfirmed = false;
        user.bizStatus = 0;
        user.creditLine = 0;
    }

    private boolean shown(String id) {
        // A view that find cannot locate counts as not shown rather than failing the test with an
        // exception.
        return app.find(id) != null && app.find(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void creditPageShowsTheAuthorisationsAndOneDoneComesBackTicked() throws Exception {
        // The camera permission is granted first, so the face and card steps find it already held.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        user.name = "张三";
        user.idNumber = "11010519901231002X";
        app.open("/app/page_credit", new Bundle());
        app.settle(3000);
        assertEquals("去完成", ((TextView) app.find("btn_ocr")).getText().toString());
        assertEquals("去完成", ((TextView) app.find("btn_base_info")).getText().toString());
        app.tap("btn_liveness");
        app.tap("开始人脸识别");
        app.settle(5000); // the server holds the report: the face row comes back done
        assertTrue(shown("btn_liveness_success"));
        app.tap("btn_ocr");
        app.settle(3000);
        assertTrue(app.current() instanceof IdCardScanPrepareActivity);
        app.tap("idcard_prepaer_iv1"); // the SDK parameters for the credit page's user, then each side recognised
        app.settle(4000);
        app.tap("idcard_prepaer_iv2");
        app.settle(4000);
        app.tap("提 交");
        app.settle(3000);
        assertTrue(app.current() instanceof CreditActivity);
        assertTrue(shown("btn_ocr_success"));
        app.tap("btn_base_info");
        app.settle(3000);
        assertTrue(app.current() instanceof pp.elvodex.credit.h5.view.CommonWebActivity);
        app.js("operation.passThrough", "{\"callback\":\"done\",\"data\":{\"key\":\"key_refresh_base_info\"}}");
        app.settle(3000); // the page's submit hands its key on: the app closes the page and sends the status
        assertTrue(app.current() instanceof CreditActivity);
        // The base info row is recorded under key 101 with value 1, the same form review() uses
        // for every finished authorisation.
        assertEquals(Integer.valueOf(1), user.auths.get(101));
        assertTrue(shown("btn_base_success"));
    }

    private void review(String idNumber) {
        user.name = "张三";
        user.idNumber = idNumber;
        // Three authorisations are recorded as done (value 1), so next leads straight into the
        // review.
        user.auths.put(17, 1);
        user.auths.put(8, 1);
        user.auths.put(101, 1);
        app.open("/app/page_credit", new Bundle());
        app.settle(3000);
        app.tap("btn_next");
        app.settle(2000);
        app.tap("确定");
        app.settle(2000);
    }

    @Test
    public void nextOpensTheReviewWhichEndsInTheGrantedAmount() {
        review("11010519901231002X");
        assertTrue(app.current() instanceof CreditResultActivity);
        assertTrue(app.visibleTexts().contains("¥20000 元"));
    }

    @Test
    public void anApplicantPastTheAgeIsRefused() {
        // The two IDs differ only in the birth date they carry: 19491231 here against 19901231 in
        // the granted case. The older applicant gets the low-score refusal instead of an amount.
        review("11010519491231002X");
        assertTrue(app.current() instanceof CreditResultActivity);
        assertTrue(app.visibleTexts().contains("您的综合评分不足"));
    }

    @Test
    public void quotaCentreCardGoesWhereTheApplicationStands() {
        user.idNumber = "11010519901231002X";
        app.open("/app/page_quota_center_page", new Bundle());
        app.settle(3000);
        assertTrue(app.visibleTexts().contains("立即激活"));
        app.tap("立即激活");
        app.settle(3000);
        assertTrue(app.current() instanceof CreditActivity);
        // Both the credit page and the quota centre are closed, so the reopened centre is a new
        // page that reads the granted status. settle(0) in between lets the first close land
        // before current() is asked again.
        app.current().finish();
        app.settle(0);
        app.current().finish();
        user.bizStatus = 2; // granted
        user.creditLine = 20000;
        app.open("/app/page_quota_center_page", new Bundle());
        app.settle(3000);
        assertTrue(app.visibleTexts().contains("可用额度(元)"));
        // The earlier baseinfo requests are counted first, so the check is for exactly one more.
        int before = sent("/harbor/loan/baseinfo").size();
        app.tap("立即借款");
        app.settle(3000);
        assertEquals(before + 1, sent("/harbor/loan/baseinfo").size()); // a granted line goes to the loan's base info
    }
}
