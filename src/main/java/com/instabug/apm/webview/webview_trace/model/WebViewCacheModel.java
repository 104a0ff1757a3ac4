/*
 * Holds one finished web view trace as immutable values ready for a database row: url, start time
 * and duration in microseconds, the full screen flag and the vitals JSON text. ContentValuesMapper
 * writes these fields and WebViewCacheParser rebuilds them from a cursor. Equality and hashing
 * cover all five fields, so two rows with the same values compare equal.
 */
package com.instabug.apm.webview.webview_trace.model;
import kotlin.jvm.internal.Intrinsics;


public final class WebViewCacheModel {
    private final String url;
    private final long startTimestampMicro;
    private final long durationMicro;
    private final boolean isFullScreen;
    private final String vitalsJson;

    public WebViewCacheModel(String url, long startTimestampMicro, long durationMicro, boolean isFullScreen, String vitalsJson) {
        // A null url throws NullPointerException here. vitalsJson may be null, which is what
        // VitalsJsonMapper returns for a map holding no supported vital.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.startTimestampMicro = startTimestampMicro;
        this.durationMicro = durationMicro;
        this.isFullScreen = isFullScreen;
        this.vitalsJson = vitalsJson;
    }


    public final long getDurationMicro() {
        return durationMicro;
    }

    public final long getStartTimestampMicro() {
        return startTimestampMicro;
    }

    public final String getUrl() {
        return url;
    }

    public final String getVitalsJson() {
        return vitalsJson;
    }

    public final boolean isFullScreen() {
        return isFullScreen;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WebViewCacheModel)) return false;

        WebViewCacheModel webTraceCacheDto = (WebViewCacheModel) other;

        if (!Intrinsics.areEqual(url, webTraceCacheDto.url)) return false;
        return startTimestampMicro == webTraceCacheDto.startTimestampMicro &&
                durationMicro == webTraceCacheDto.durationMicro &&
                isFullScreen == webTraceCacheDto.isFullScreen &&
                Intrinsics.areEqual(vitalsJson, webTraceCacheDto.vitalsJson);
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash in which a null vitalsJson adds 0 and the flag adds 1 or 0, so
        // it stays consistent with equals.
        int result = url.hashCode();
        result = 31 * result + Long.hashCode(startTimestampMicro);
        result = 31 * result + Long.hashCode(durationMicro);
        result = 31 * result + (isFullScreen ? 1 : 0);
        result = 31 * result + (vitalsJson == null ? 0 : vitalsJson.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "WebViewCacheModel(" +
                "url=" + url +
                ", startTimeStampMicro=" + startTimestampMicro +
                ", durationMicro=" + durationMicro +
                ", isFulScreen=" + isFullScreen +
                ", vitalsJsonObject=" + vitalsJson +
                ')';
    }

}
