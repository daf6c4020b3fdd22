package com.example.standin;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The pay tests' server: StandInServer, which answers the pay servers' paths and, with OrderStandIn's routes, the order APIs. */
public final class PayStandInHttp {

    public static synchronized void start() {
        StandInServer.start();
        OrderStandIn.routes();
    }

    /** How many requests came to /api/apiName. */
    public static int received(String apiName) {
        return StandInServer.received(apiName).size();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
