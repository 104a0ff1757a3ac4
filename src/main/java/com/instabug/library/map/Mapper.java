package com.instabug.library.map;

/**
 * Converts one model into another (for example a model into ContentValues or JSON).
 */
public interface Mapper<F, T> {
    T map(F from);
}
