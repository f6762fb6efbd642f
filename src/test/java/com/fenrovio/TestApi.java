package com.fenrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** For tests that go through the API: starts the stand-in server and waits for its answers. */
public final class TestApi {

    /**
     * Only static helpers; no instances.
     */
    private TestApi() {
    }

    /** Starts the API stand-in (once per run) on the port of the app's api_base_url setting. */
    public static void startServer() throws Exception {
        // The port comes from api_base_url, so the server listens where Retrofit sends its
        // requests.
        ApiServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
    }

    /** Runs the main looper, where answers are delivered from the network thread, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of 10 ms sleep, about ten seconds plus looper time, before the
        // assertion fails.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("no answer in time", condition.getAsBoolean());
    }

    /** The path of an address on this machine, once it answers (HTTP 200). */
    public static String served(String address) throws IOException {
        URL url = new URL(address);
        // Only addresses on this machine pass; the host is checked before any connection is made.
        assertEquals(address, "127.0.0.1", url.getHost());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        assertEquals(address, 200, connection.getResponseCode());
        connection.disconnect();
        return url.getPath();
    }
}
