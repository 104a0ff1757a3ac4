/*
 * Copies W3C trace attributes onto a network log wrapper, doing nothing when no attributes are
 * given. The captured flag, pid, timestamp and full generated id are copied as they are, while
 * each syncable id is set only if the id exists and the matching ApmConfiguration attach flag is
 * on.
 */
package com.instabug.apm.networkinterception.cp;

import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.networkinterception.APMNetworkLogWrapper;

public abstract class W3cTraceAttributesApplier {

    public static final void apply(
            APMNetworkLogWrapper wrapper,
            APMCPNetworkLog.W3CExternalTraceAttributes traceAttributes,
            ApmConfiguration configsProvider
    ) {
        if (traceAttributes == null) return;

        wrapper.setW3CTraceIdCaptured(traceAttributes.isCaptured());
        wrapper.setGeneratedW3CPid(traceAttributes.getPid());
        wrapper.setGeneratedW3CTimestampSeconds(traceAttributes.getTimestampSeconds());
        wrapper.setFullyGeneratedW3CTraceId(traceAttributes.getFullyGeneratedTrace());

        String safeToSyncGeneratedId = traceAttributes.getFullyGeneratedTrace();
        boolean shouldSyncGeneratedT = configsProvider.isAttachingGeneratedW3CExternalTraceIdEnabled();
        // Clearing to null, instead of skipping the setter, overwrites any syncable id the wrapper
        // held before.
        if (safeToSyncGeneratedId == null || !shouldSyncGeneratedT) {
            safeToSyncGeneratedId = null;
        }
        wrapper.setSyncableGeneratedW3CTraceId(safeToSyncGeneratedId);

        String safeToSyncCapturedId = traceAttributes.getFullyCapturedTrace();
        boolean shouldSyncCapturedT = configsProvider.isAttachingCapturedW3CExternalTraceIdEnabled();
        if (safeToSyncCapturedId == null || !shouldSyncCapturedT) {
            safeToSyncCapturedId = null;
        }
        wrapper.setSyncableCapturedW3CTraceId(safeToSyncCapturedId);
    }
}
