/*
 * Generates a W3C traceparent value from a seconds timestamp and a random id supplied by two
 * injected providers. Both numbers become eight-character hex strings; the trace id repeats
 * timestamp then id twice, the parent id is a fixed eight-character prefix followed by the id, and
 * the result is wrapped with version 00 and flags 01.
 */
package com.instabug.apm.networkinterception.external_network_trace;

import com.instabug.apm.di.AppStateProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;


public final class W3cTraceDetailsProvider implements AppStateProvider {
    public static final Companion Companion = new Companion(null);
    private final AppStateProvider timestampProvider;
    private final AppStateProvider randomIntProvider;

    public W3cTraceDetailsProvider(AppStateProvider timestampProvider, AppStateProvider randomIntProvider) {
        this.timestampProvider = timestampProvider;
        this.randomIntProvider = randomIntProvider;
    }

    public W3cFormatDetails generateFormatDetails() {
        // Both providers must return a Number; any Number subtype is accepted and widened to long.
        long timestamp = ((Number) timestampProvider.invoke()).longValue();
        long randomId = ((Number) randomIntProvider.invoke()).longValue();
        String pidHex = fitToEightChars(Long.toString(randomId, CharsKt.checkRadix(16)));
        String timestampHex = Long.toString(timestamp, CharsKt.checkRadix(16));
        // Example: timestamp 255 and id 1 give the trace id 000000ff00000001000000ff00000001,
        // which is 32 hex characters.
        String traceId = StringsKt.replace(StringsKt.replace("{timestamp}{pid}{timestamp}{pid}",
                "{timestamp}", fitToEightChars(timestampHex), false), "{pid}", pidHex, false);
        String parentId = StringsKt.replace("4942472d{pid}", "{pid}", pidHex, false);
        return new W3cFormatDetails(randomId, timestamp,
                StringsKt.replace(StringsKt.replace("00-{trace-id}-{parent-id}-01",
                        "{trace-id}", traceId, false), "{parent-id}", parentId, false));
    }

    // Left-pads with zeros or keeps the last eight characters
    private String fitToEightChars(String value) {
        // For example "1a2b" becomes "00001a2b", and a nine-character value loses its first
        // character.
        int missing = 8 - value.length();
        if (missing > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < missing; i++) {
                builder.append("0");
            }
            return builder.append(value).toString();
        }
        if (missing >= 0) {
            return value;
        }
        return value.substring(Math.abs(missing));
    }

    @Override
    public Object invoke() {
        return generateFormatDetails();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
