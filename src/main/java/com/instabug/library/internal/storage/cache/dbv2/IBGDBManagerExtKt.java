package com.instabug.library.internal.storage.cache.dbv2;

import java.util.Collection;

/**
 * Helpers for building queries on the SDK database.
 */
public final class IBGDBManagerExtKt {
    private IBGDBManagerExtKt() {
    }

    /**
     * One placeholder per value, as the parenthesised list after IN: three values give "(?,?,?)".
     */
    public static String joinToArgs(Collection values) {
        StringBuilder builder = new StringBuilder("(");
        for (int i = 0; i < values.size(); i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        return builder.append(')').toString();
    }
}
