package com.instabug.apm.networkinterception;

import com.instabug.apm.cache.handler.networklog.NetworkLogDatabaseHandler;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.networkinterception.external_network_trace.W3cExternalNetworkTraceIdInfo;
import com.instabug.apm.networkinterception.external_network_trace.W3cExternalTraceFactory;

import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.model.common.Session;

import java.util.List;
import java.util.Map;

/**
 * A captured request's log, with the W3C external trace of the request: whether its trace id was
 * captured from the request or generated, the generated id's parts, and the ids that may be sent
 * with the log. Once the request is over, {@link #insert} keeps it.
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
    public void setResponseCode(int responseCode) {
        networkLog.setResponseCode(responseCode);
    }

    @Override
    public void setModified(boolean modified) {
        networkLog.setModified(modified);
    }

    @Override
    public String getMethod() {
        return networkLog.getMethod();
    }

    @Override
    public void setMethod(String method) {
        networkLog.setMethod(method);
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return networkLog.getRequestHeaders();
    }

    @Override
    public void setRequestHeaders(Map<String, String> headers) {
        networkLog.setRequestHeaders(headers);
    }

    @Override
    public String getRequestBody() {
        return networkLog.getRequestBody();
    }

    @Override
    public void setRequestBody(String body) {
        networkLog.setRequestBody(body);
    }

    @Override
    public Map<String, String> getResponseHeaders() {
        return networkLog.getResponseHeaders();
    }

    @Override
    public void setResponseHeaders(Map<String, String> headers) {
        networkLog.setResponseHeaders(headers);
    }

    @Override
    public String getResponseBody() {
        return networkLog.getResponseBody();
    }

    @Override
    public void setResponseBody(String body) {
        networkLog.setResponseBody(body);
    }

    @Override
    public String getErrorMessage() {
        return networkLog.getErrorMessage();
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        networkLog.setErrorMessage(errorMessage);
    }

    @Override
    public Long getStartTime() {
        return networkLog.getStartTime();
    }

    @Override
    public void setStartTime(Long startTime) {
        networkLog.setStartTime(startTime);
    }

    @Override
    public long getTotalDuration() {
        return networkLog.getTotalDuration();
    }

    @Override
    public void setTotalDuration(long duration) {
        networkLog.setTotalDuration(duration);
    }

    /**
     * Keeps the finished request in APM's database, in the running APM session: with the error it
     * ended with (null for none), after the sanitizer (when there is one) has had it; a log the
     * sanitizer drops (null) is not kept. Nothing is kept before the SDK has its context.
     */
    public void insert(Exception error, Sanitizer sanitizer) {
        if (error != null) {
            setErrorMessage(error.getClass().getName() + (error.getMessage() == null ? "" : ": " + error.getMessage()));
        }
        APMNetworkLog log = sanitizer == null ? this : (APMNetworkLog) sanitizer.sanitize(this);
        DatabaseManager databaseManager = ServiceLocator.getDatabaseManager();
        if (log == null || databaseManager == null) {
            return;
        }
        Session session = ServiceLocator.getSessionHandler().getCurrentSession();
        new NetworkLogDatabaseHandler(databaseManager, ServiceLocator.getApmLogger()).insert(log,
                session == null ? null : session.getId(),
                syncableGeneratedW3CTraceId, syncableCapturedW3CTraceId);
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
