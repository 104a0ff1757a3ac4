package com.instabug.library.parse;

/**
 * Reads a model out of a source such as a database cursor.
 */
public interface Parser<F, T> {
    T parse(F from);
}
