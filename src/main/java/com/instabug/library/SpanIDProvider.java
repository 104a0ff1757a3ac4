package com.instabug.library;

/**
 * Gives the id of a span (such as the current app launch) that records are linked to.
 */
public interface SpanIDProvider {
    String getSpanId();
}
