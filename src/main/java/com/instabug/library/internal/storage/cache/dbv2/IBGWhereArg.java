package com.instabug.library.internal.storage.cache.dbv2;

/**
 * A value bound to a placeholder of a statement, with the flag its callers give with it (true for
 * the numbers of a LIMIT/OFFSET, false for a stored key); every value is bound as given.
 */
public final class IBGWhereArg {
    private final String value;
    private final boolean escaped;

    public IBGWhereArg(String value, boolean escaped) {
        this.value = value;
        this.escaped = escaped;
    }

    public String getValue() {
        return value;
    }

    public boolean isEscaped() {
        return escaped;
    }
}
