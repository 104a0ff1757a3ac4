package com.instabug.apm.sanitization;

/**
 * Tells whether an item may be used; validators log the reason when they reject one.
 */
public interface InputValidator<T> {
    boolean validate(T item);
}
