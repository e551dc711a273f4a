package com.symetix.vpn.proxy.master;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds, for work that the SDK does on its own threads. */
public final class Wait {
    private Wait() {
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms sleep, about 5 s, before giving up.
        for (int i = 0; i < 500; i++) {
            // Posted callbacks run before each check, so results from the SDK's threads can
            // arrive.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }
}
