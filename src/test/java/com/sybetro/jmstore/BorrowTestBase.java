package com.sybetro.jmstore;

import android.os.Bundle;

import com.sybetro.jmstore.server.BusinessServer;

import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Borrowing tests' base: the app started past its privacy dialog, a user logged in the way the
 * app keeps a login, with the credit line and bound card the credit flow leaves on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class BorrowTestBase {
    protected AppDriver app;
    protected BusinessServer server;
    protected BusinessServer.User user;
    protected Map<String, Object> card;

    @Before
    public void loggedInWithCredit() throws Exception {
        server = HostApplication.server;
        user = server.user("13800001234");
        user.creditLine = 20000;
        user.bizStatus = 2;
        user.name = "张三";
        // The card number ends in 2233, which is why openGetCash waits for the bank label carrying
        // (2233).
        card = server.bindCard(user, "6222020200112233", "工商银行", user.phone, 50000);
        app = new AppDriver().launch();
        app.tap("同意");
        app.settle(4000);
        CreditFlowBase.logIn(user.phone);
    }

    /** The native get-cash page, as the app opens it for a product. */
    protected void openGetCash() {
        Bundle extras = new Bundle();
        extras.putInt("productType", 2);
        // Clearing toasts first keeps an earlier toast from ending the wait at once. Since &&
        // binds tighter than ||, the wait ends when both the term and the card show, or when any
        // toast appears.
        ShadowToast.reset();
        app.open("/app/page_getCash", extras);
        // until the withdraw info and cards are in (or the reason why not)
        settleUntil(() -> app.find("3期") != null && app.find("工商银行(2233)") != null || ShadowToast.getTextOfLatestToast() != null);
    }

    /** On get cash: types the amount and goes on to the confirm page (default term, card and purpose). */
    protected void applyFor(String amount) {
        openGetCash();
        app.type("get_cash_amount", amount);
        app.tap("下一步");
        settleUntil(pp.elvodex.credit.cash.view.activity.CashConfirmActivity.class);
    }

    /** On confirm: ticks the agreement, confirms, and types the SMS code the server sent if it asks for one. */
    protected void confirmLoan() {
        app.tap("cash_confirm_insurance_checkbox");
        app.tap("确认借款");
        if (codeAsked()) app.type("verifycode_eidttext", lastLoan().code);
    }

    /** Lets the app run until the screen in front is of the given class (network replies arrive in real time). */
    protected void settleUntil(Class<?> screen) {
        settleUntil(() -> screen.isInstance(app.current()));
    }

    protected void settleUntil(java.util.function.BooleanSupplier done) {
        // Polls at most 80 rounds of 250 ms, about 20 s, and then settles 300 ms more either way.
        // It never fails by itself, so a condition that is never met shows up in the caller's next
        // assertion.
        for (int i = 0; i < 80 && !done.getAsBoolean(); i++) app.settle(250);
        app.settle(300);
    }

    /** Waits for the SMS code panel the confirm page shows when the server asks for a code. */
    protected boolean codeAsked() {
        settleUntil(() -> app.find("verifycode_eidttext") != null || !(app.current() instanceof pp.elvodex.credit.cash.view.activity.CashConfirmActivity));
        // True only when the code field is present. Leaving the confirm page without that field
        // means no code was asked for.
        return app.find("verifycode_eidttext") != null;
    }

    /** The user's latest loan on the server. */
    protected BusinessServer.Loan lastLoan() {
        synchronized (user.loans) {
            // reduce keeps the last value in the map's iteration order, and the result is null
            // when the user has no loan.
            return user.loans.values().stream().reduce((a, b) -> b).orElse(null);
        }
    }
}
