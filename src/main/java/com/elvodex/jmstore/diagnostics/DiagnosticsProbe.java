/*
 * Small self-contained probes that print a clock-reading verdict to standard output, throw a
 * checked exception wrapped in an unchecked one, print a greeting, return the current time as a
 * Date or run an empty loop. No method reads a field or calls another, so they can run in any
 * order, and several groups repeat the same body under different names.
 */
package com.elvodex.jmstore.diagnostics;

import java.util.Date;

public class DiagnosticsProbe {

    void checkClockDrift() {
        // The first sample is compared against fresh clock reads: the less-than test and the
        // equality test each call currentTimeMillis again, so they may see two different readings;
        // a backwards wall-clock step between reads prints the first message, a read within the
        // same millisecond the second.
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailure() {
        // The checked Exception is caught at once and rethrown as a RuntimeException with it as
        // the cause, so the method always throws yet needs no throws clause; the wrapper's message
        // becomes "java.lang.Exception: Failed".
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwWrappedFailureRetry() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClockStability() {
        // Same three-way check as checkClockDrift, with the same repeated clock reads.
        long previousTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < previousTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previousTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Has a main-style signature, but the args array is never read; it only prints one line.
     */
    public static void printHello(final String[] args) {
        System.out.println("Hello");
    }

    void checkClockMonotonicity() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailureHandled() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwWrappedFailureChecked() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date currentTime() {
        // Each call allocates a new Date holding the current time, so two calls may differ;
        // currentTimestamp, nowDate and freshDate behave the same way.
        return new Date();
    }

    Date currentTimestamp() {
        return new Date();
    }

    void throwWrappedFailureWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClockTrend() {
        long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailureNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwWrappedFailureLogged() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printHelloAgain(final String[] args) {
        System.out.println("Hello");
    }

    Date nowDate() {
        return new Date();
    }

    void throwWrappedFailureTraced() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date freshDate() {
        return new Date();
    }

    void spinLoop() {
        // Ten empty iterations with no side effect and no result.
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoopAgain() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }
}
