/*
 * Checks how TraceHeaderInjector adds a traceparent header to a URLConnection, depending on the
 * W3C external trace id flag in ApmPreferences. The SDK is started, the flag is turned on, and
 * then three connections go through the injector in order: a fresh one, one that already has a
 * header, and one made after the flag is turned off. The calls must stay in this order, because
 * the last preference write changes what the final injection does.
 */
package com.instabug.apm.networkinterception.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.instabug.apm.model.DefaultAPMNetworkLog;
import com.instabug.apm.networkinterception.APMNetworkLogWrapper;
import com.instabug.apm.preferences.ApmPreferences;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;

import java.net.URL;
import java.net.URLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A request without a W3C trace gets a generated traceparent header while W3C external trace ids
 * are on; a request that carries one, or any request while they are off, gets none.
 */
@RunWith(RobolectricTestRunner.class)
public class TraceHeaderInjectorTest {

    /**
     * Each call returns a new wrapper around a log whose URL matches the connections, so no log
     * state carries from one injection to the next.
     */
    private static APMNetworkLogWrapper log() {
        DefaultAPMNetworkLog log = new DefaultAPMNetworkLog();
        log.setUrl("http://localhost/orders");
        return new APMNetworkLogWrapper(log) {
        };
    }

    @Test
    public void generatedTraceparentIsAddedOnlyToRequestsWithoutOne() throws Exception {
        Instabug.start(RuntimeEnvironment.getApplication(), "token", new InstabugInvocationEvent[0], null);
        // commit() writes synchronously, so the flag is already stored when the injector runs on
        // the next lines.
        ApmPreferences.getApmPreferences().edit().putBoolean("W3CNetworkExternalTraceIdEnabled", true).commit();

        URLConnection fresh = new URL("http://localhost/orders").openConnection();
        TraceHeaderInjector.injectTraceHeader(fresh, log());
        String traceparent = fresh.getRequestProperty("traceparent");
        // Expects the W3C shape: version 00, a 32-digit lowercase hex trace id, a 16-digit parent
        // id and flags 01.
        assertTrue(traceparent.matches("00-[0-9a-f]{32}-[0-9a-f]{16}-01"));

        URLConnection traced = new URL("http://localhost/orders").openConnection();
        // Reuses the header generated above, so this request already carries a well-formed
        // traceparent before injection.
        traced.addRequestProperty("traceparent", traceparent);
        TraceHeaderInjector.injectTraceHeader(traced, log());
        // addRequestProperty keeps every value in a list, so a second injected header would make
        // this size 2.
        assertEquals(1, traced.getRequestProperties().get("traceparent").size());

        ApmPreferences.getApmPreferences().edit().putBoolean("W3CNetworkExternalTraceIdEnabled", false).commit();
        URLConnection off = new URL("http://localhost/orders").openConnection();
        TraceHeaderInjector.injectTraceHeader(off, log());
        // getRequestProperty returns null when no value was ever set, which is the expected
        // outcome once the flag is off.
        assertNull(off.getRequestProperty("traceparent"));
    }
}
