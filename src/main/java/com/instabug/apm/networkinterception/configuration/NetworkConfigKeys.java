/*
 * Exposes a fixed set of two configuration key names, built once when the class loads and shared
 * by every getKeys call.
 */
package com.instabug.apm.networkinterception.configuration;

import java.util.Set;
import kotlin.collections.SetsKt;


public abstract class NetworkConfigKeys {
    private final static Set<String> keys = SetsKt.setOf(new String[]{
            "application_token", "uuid"
    });
    public static final Set<String> getKeys() {
        return keys;
    }
}
