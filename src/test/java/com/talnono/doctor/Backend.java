package com.talnono.doctor;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Tests' access to the backend stand-in: started in-process on a free port the first time a test
 * asks (once per JVM, or per Robolectric sandbox), with the app pointed at it through the system
 * property doctor.base.url before its first request. Call reset() from @Before.
 */
public final class Backend {

    private static BackendServer server;

    private Backend() {
    }

    /** Starts the stand-in if needed and puts its state back to the seed. */
    public static synchronized BackendServer reset() {
        if (server == null) {
            try {
                server = new BackendServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            System.setProperty("doctor.base.url", "http://127.0.0.1:" + server.port() + "/");
        }
        server.reset();
        return server;
    }

    /** The stand-in's live state, to check what a request changed. */
    public static synchronized JsonObject state() {
        return server.state();
    }

    /**
     * Runs the main looper (where the app's callbacks land) until the condition holds; fails after
     * about 10 seconds.
     */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("condition not met within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
