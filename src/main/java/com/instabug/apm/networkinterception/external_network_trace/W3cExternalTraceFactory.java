/*
 * Builds the W3C trace info for an outgoing request, returning null when the W3C external trace
 * feature is off. A non-null external id yields a captured record; otherwise a new id comes from
 * the format provider and is wrapped with a traceparent header pair. ApmConfiguration attach flags
 * decide whether each id is kept as syncable.
 */
package com.instabug.apm.networkinterception.external_network_trace;

import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.library.factory.ParameterizedFactory;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class W3cExternalTraceFactory implements ParameterizedFactory {

    /**
     * Companion has no members; it only gives the class a static Companion instance.
     */
    public static final Companion Companion = new Companion(null);
    private final ApmConfiguration configProvider;
    private final AppStateProvider formatProvider;

    public W3cExternalTraceFactory(
            ApmConfiguration configProvider,
            AppStateProvider formatProvider
    ) {
        this.configProvider = configProvider;
        this.formatProvider = formatProvider;
    }

    /**
     * The feature flag is checked first, so when it is off neither the captured id nor the format
     * provider is touched.
     */
    public W3cExternalNetworkTraceIdInfo buildTraceInfo(String externalTraceId) {
        boolean shouldSyncW3cTraceId = configProvider.isW3CNetworkExternalTraceIdEnabled();
        if (!shouldSyncW3cTraceId) {
            return null;
        }
        if (externalTraceId != null) {
            String safeExternalId = externalTraceId;
            boolean shouldSyncCapturedTrace = configProvider.isAttachingCapturedW3CExternalTraceIdEnabled();
            if (!shouldSyncCapturedTrace) {
                safeExternalId = null;
            }
            // Only the captured flag and the syncable captured id are set here; the id becomes
            // null when attaching captured ids is disabled.
            return new W3cExternalNetworkTraceIdInfo(
                    true,
                    null,
                    null,
                    null,
                    null,
                    safeExternalId,
                    null
            );
        } else {
            return buildGeneratedTraceInfo();
        }
    }

    private W3cExternalNetworkTraceIdInfo buildGeneratedTraceInfo() {
        // The provider must return a W3cFormatDetails or the cast throws ClassCastException. The
        // full trace string serves as id, syncable id and traceparent value, and only the syncable
        // copy is nulled when attaching generated ids is off.
        W3cFormatDetails formatDetails = (W3cFormatDetails) formatProvider.invoke();
        long pid = formatDetails.getPid();
        long timestamp = formatDetails.getTimestampSeconds();
        String traceId = formatDetails.getTraceFormat();
        String safeTraceId = formatDetails.getTraceFormat();
        boolean shouldSyncGeneratedTrace = configProvider.isAttachingGeneratedW3CExternalTraceIdEnabled();
        if (!shouldSyncGeneratedTrace) {
            safeTraceId = null;
        }
        return new W3cExternalNetworkTraceIdInfo(
                false,
                pid,
                timestamp,
                traceId,
                safeTraceId,
                null,
                CollectionsKt.listOf(
                        new Pair("traceparent", formatDetails.getTraceFormat())
                )
        );
    }

    @Override
    public Object create(Object input) {
        return buildTraceInfo((String) input);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
