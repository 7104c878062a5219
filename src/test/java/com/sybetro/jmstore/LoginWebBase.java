/*
 * Launches the app through AppDriver before each test, gives subclasses a hook before the privacy
 * dialog is accepted, then accepts it and waits 4 s. It also reads SMS codes and request counts
 * from the test server's shared lists, each under that list's lock.
 */
package com.sybetro.jmstore;

import com.sybetro.jmstore.server.BusinessServer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;

/**
 * Shared start of the login and H5 tests: the app launched past its privacy dialog; SMS codes are
 * read from the server's log, as a user reads them there.
 */
public abstract class LoginWebBase {
    protected AppDriver app;

    /** Before the privacy dialog is accepted, for a test that sets the server first. */
    protected void beforeConsent() {
    }

    @Before
    public void launch() {
        app = new AppDriver().launch();
        beforeConsent();
        app.tap("同意");
        app.settle(4000);
    }

    /** The last SMS code the server's log shows for the phone. */
    protected String code(String phone) {
        String code = null;
        synchronized (BusinessServer.said) {
            // Every match is walked and the last one kept, so after a resend the newest code is
            // returned; the result is null if no SMS was sent to the phone.
            Matcher m = Pattern.compile("SMS to " + phone + ": 验证码 (\\d{6})").matcher(String.join("\n", BusinessServer.said));
            while (m.find()) code = m.group(1);
        }
        return code;
    }

    /** How many requests the server received for a path. */
    public static long requests(String path) {
        synchronized (HostApplication.server.requests) {
            return HostApplication.server.requests.stream().filter(r -> r.path.equals(path)).count();
        }
    }
}
