package com.instabug.library.internal.servicelocator;

/** Gives the current instance of a dependency when asked; null when it can't be had. */
public interface Provider<T> {
    T invoked();
}
