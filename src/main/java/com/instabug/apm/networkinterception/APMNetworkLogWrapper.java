package com.instabug.apm.networkinterception;

import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.networkinterception.external_network_trace.W3cExternalNetworkTraceIdInfo;
import com.instabug.apm.networkinterception.external_network_trace.W3cExternalTraceFactory;

import java.util.List;

/**
 * A captured request's log, with the W3C external trace of the request: whether its trace id was
 * captured from the request or generated, the generated id's parts, and the ids that may be sent
 * with the log.
 */
public abstract class APMNetworkLogWrapper implements APMNetworkLog {
    private final APMNetworkLog networkLog;
    private boolean w3CTraceIdCaptured;
    private Long generatedW3CPid;
    private Long generatedW3CTimestampSeconds;
    private String fullyGeneratedW3CTraceId;
    private String syncableGeneratedW3CTraceId;
    private String syncableCapturedW3CTraceId;

    protected APMNetworkLogWrapper(APMNetworkLog networkLog) {
        this.networkLog = networkLog;
    }

    @Override
    public String getUrl() {
        return networkLog.getUrl();
    }

    @Override
    public void setUrl(String url) {
        networkLog.setUrl(url);
    }

    @Override
    public int getResponseCode() {
        return networkLog.getResponseCode();
    }

    @Override
    public void setModified(boolean modified) {
        networkLog.setModified(modified);
    }

    public void setW3CTraceIdCaptured(boolean captured) {
        this.w3CTraceIdCaptured = captured;
    }

    public void setGeneratedW3CPid(Long pid) {
        this.generatedW3CPid = pid;
    }

    public void setGeneratedW3CTimestampSeconds(Long timestampSeconds) {
        this.generatedW3CTimestampSeconds = timestampSeconds;
    }

    public void setFullyGeneratedW3CTraceId(String traceId) {
        this.fullyGeneratedW3CTraceId = traceId;
    }

    public void setSyncableGeneratedW3CTraceId(String traceId) {
        this.syncableGeneratedW3CTraceId = traceId;
    }

    public void setSyncableCapturedW3CTraceId(String traceId) {
        this.syncableCapturedW3CTraceId = traceId;
    }

    /**
     * Takes the request's W3C trace from the traceparent it already carries, or generates one,
     * and gives the headers to add to the request: none for a captured trace, null while W3C
     * external trace ids are off.
     */
    public List getInjectableHeader(String existingTraceparent) {
        W3cExternalTraceFactory factory = ServiceLocator.getW3cExternalTraceFactory();
        W3cExternalNetworkTraceIdInfo info = factory == null ? null : factory.buildTraceInfo(existingTraceparent);
        if (info == null) {
            return null;
        }
        setW3CTraceIdCaptured(info.isCaptured());
        setGeneratedW3CPid(info.getPid());
        setGeneratedW3CTimestampSeconds(info.getTimestampSeconds());
        setFullyGeneratedW3CTraceId(info.getFullyGeneratedId());
        setSyncableGeneratedW3CTraceId(info.getSyncableGeneratedTraceId());
        setSyncableCapturedW3CTraceId(info.getSyncableCapturedTraceId());
        return info.getHeaders();
    }
}
