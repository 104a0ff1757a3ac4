/*
 * Builds W3cExternalTraceFactory from a reflective APM configuration and a details provider that
 * returns a fixed timestamp and pid, then checks the header, ids and capture flags it produces.
 * config answers every boolean method by whether its name is in the given set, so a test enables
 * exactly the switches it names; non-boolean methods return null.
 */
package com.instabug.apm.networkinterception.external_network_trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.instabug.apm.configuration.ApmConfiguration;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Set;

import kotlin.Pair;

import org.junit.Test;

/**
 * The W3C traceparent header that network interception adds to outgoing requests.
 */
public class W3cExternalTraceFactoryTest {

    /** An APM configuration whose boolean switches are on exactly when named in {@code on}. */
    private static ApmConfiguration config(Set<String> on) {
        return (ApmConfiguration) Proxy.newProxyInstance(ApmConfiguration.class.getClassLoader(),
                new Class<?>[]{ApmConfiguration.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? on.contains(method.getName()) : null);
    }

    private static W3cExternalTraceFactory factory(Set<String> on, long timestamp, long pid) {
        // The two lambdas fix the timestamp and pid that the generated ids are built from.
        return new W3cExternalTraceFactory(config(on), new W3cTraceDetailsProvider(() -> timestamp, () -> pid));
    }

    @Test
    public void generatesTraceparentHeaderForRequestWithoutOne() {
        Set<String> on = Set.of("isW3CNetworkExternalTraceIdEnabled", "isAttachingGeneratedW3CExternalTraceIdEnabled");
        W3cExternalNetworkTraceIdInfo info = factory(on, 0x65, 0x1a).buildTraceInfo(null);

        // With timestamp 0x65 and pid 0x1a, each value is padded to eight hex digits and the pair
        // repeats to form the 32-digit trace id. The span id is a fixed eight-digit prefix
        // followed by the padded pid, and the flags are 01.
        String traceparent = "00-000000650000001a000000650000001a-4942472d0000001a-01";
        assertEquals(Collections.singletonList(new Pair<>("traceparent", traceparent)), info.getHeaders());
        assertEquals(Long.valueOf(0x1a), info.getPid());
        // Attaching generated ids is on, so the same header value is kept for syncing.
        assertEquals(traceparent, info.getSyncableGeneratedTraceId());
    }

    @Test
    public void idsLongerThanEightHexDigitsKeepTheirLastEight() {
        Set<String> on = Set.of("isW3CNetworkExternalTraceIdEnabled");
        // 0x123456789 keeps 23456789 and 0xabcdef012 keeps bcdef012, which form the trace and span
        // ids checked below.
        W3cExternalNetworkTraceIdInfo info = factory(on, 0x123456789L, 0xabcdef012L).buildTraceInfo(null);

        assertEquals("00-23456789bcdef01223456789bcdef012-4942472dbcdef012-01", info.getFullyGeneratedId());
        // Attaching generated ids is off, so nothing is kept for syncing.
        assertNull(info.getSyncableGeneratedTraceId());
    }

    @Test
    public void capturedHeaderIsKeptOnlyWhenAttachingCapturedIdsIsOn() {
        Set<String> capturedOff = Set.of("isW3CNetworkExternalTraceIdEnabled");
        // An incoming traceparent marks the info as captured, and no header is generated for it.
        W3cExternalNetworkTraceIdInfo info = factory(capturedOff, 1, 1).buildTraceInfo("00-abc-def-01");
        assertTrue(info.isCaptured());
        // Attaching captured ids is off here, so nothing is kept for syncing.
        assertNull(info.getSyncableCapturedTraceId());
        assertNull(info.getHeaders());

        Set<String> capturedOn = Set.of("isW3CNetworkExternalTraceIdEnabled", "isAttachingCapturedW3CExternalTraceIdEnabled");
        assertEquals("00-abc-def-01", factory(capturedOn, 1, 1).buildTraceInfo("00-abc-def-01").getSyncableCapturedTraceId());
    }

    @Test
    public void featureOffGivesNoTraceInfo() {
        // With no switch on, isW3CNetworkExternalTraceIdEnabled included, the factory returns
        // null.
        assertNull(factory(Collections.emptySet(), 1, 1).buildTraceInfo(null));
    }
}
