package com.instabug.library.factory;

/**
 * Creates a new instance on each call.
 */
public interface Factory<T> {
    T create();
}
