package com.instabug.library;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The reproduction modes the app set: for each product (its key) the level of what its reports
 * carry (0 nothing, 1 the steps, 2 the steps and their screenshots).
 */
public final class ReproConfigurations {
    private final Map<Integer, Integer> modesMap;

    public ReproConfigurations(Map<Integer, Integer> modesMap) {
        this.modesMap = Collections.unmodifiableMap(new LinkedHashMap<>(modesMap));
    }

    public Map<Integer, Integer> getModesMap() {
        return modesMap;
    }
}
