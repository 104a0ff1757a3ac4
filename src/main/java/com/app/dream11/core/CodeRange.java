package com.app.dream11.core;

/** A range of HTTP status codes, both bounds included. */
public class CodeRange {
    private int lowerBound;
    private int upperBound;

    public int getLowerBound() {
        return lowerBound;
    }

    public int getUpperBound() {
        return upperBound;
    }
}
