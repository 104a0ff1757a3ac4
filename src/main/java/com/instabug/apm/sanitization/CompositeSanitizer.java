package com.instabug.apm.sanitization;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the added sanitizers in the order they were added, each on the previous one's output;
 * a null entry is skipped.
 */
public class CompositeSanitizer<T> implements Sanitizer<T> {
    private final List<Sanitizer<T>> sanitizers = new ArrayList<>();

    public void add(Sanitizer<T> sanitizer) {
        sanitizers.add(sanitizer);
    }

    @Override
    public T sanitize(T item) {
        T result = item;
        for (Sanitizer<T> sanitizer : sanitizers) {
            if (sanitizer != null) {
                result = sanitizer.sanitize(result);
            }
        }
        return result;
    }
}
