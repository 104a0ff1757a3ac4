package com.instabug.apm.sanitization;

/**
 * Returns a cleaned copy of an item (trimmed, truncated or stripped of disallowed parts).
 */
public interface Sanitizer<T> {
    T sanitize(T item);
}
