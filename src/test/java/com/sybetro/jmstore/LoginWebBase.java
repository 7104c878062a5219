package com.sybetro.jmstore;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;

/**
 * Shared start of the login and H5 tests: the app launched past its privacy dialog, the server's
 * log kept (a user reads SMS codes there).
 */
public abstract class LoginWebBase {
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream stdout;
    protected AppDriver app;

    /** Before the privacy dialog is accepted, for a test that sets the server first. */
    protected void beforeConsent() {
    }

    @Before
    public void launch() {
        stdout = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                log.write(b);
                stdout.write(b);
            }
        }, true));
        app = new AppDriver().launch();
        beforeConsent();
        app.tap("同意");
        app.settle(4000);
    }

    @After
    public void restore() {
        System.setOut(stdout);
    }

    /** The last SMS code the server's log shows for the phone. */
    protected String code(String phone) {
        Matcher m = Pattern.compile("SMS to " + phone + ": 验证码 (\\d{6})").matcher(log.toString(StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    protected long requests(String path) {
        synchronized (HostApplication.server.requests) {
            return HostApplication.server.requests.stream().filter(r -> r.path.equals(path)).count();
        }
    }
}
