package com.instabug.library.factory;

/**
 * Creates a new instance from the given parameter on each call.
 */
public interface ParameterizedFactory<T, P> {
    T create(P param);
}
