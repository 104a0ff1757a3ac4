package com.instabug.apm.networkinterception.configuration;

import java.util.Set;

import runtime.SetHelpers;

public abstract class NetworkConfigKeys {
    /**
     * The two configuration keys, held in a set built once for the class.
     */
    private final static Set<String> keys = SetHelpers.setOf(new String[]{
            "application_token", "uuid"
    });
    public static final Set<String> getKeys() {
        return keys;
    }
}
