/*
 * Keeps one process-wide map from string keys to lists of DampeningRequestAttribute, reached
 * through a lazily created singleton. The Companion creates the instance under its own lock, and
 * the static getInstance wraps that in a class lock. The map is exposed directly and can be
 * swapped out through the setter.
 */
package com.dorvero.ng.request.advisor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DampeningStorage {

    private static DampeningStorage singletonInstance;
    public static final Companion Companion = new Companion(null);

    /**
     * A LinkedHashMap, so iteration follows insertion order.
     */
    private Map<String, List<DampeningRequestAttribute>> dampeningRequest = new LinkedHashMap();

    /**
     * Because this constructor is public, instances separate from the singleton can also be
     * created.
     */
    public DampeningStorage() {
    }

    public static final DampeningStorage getInstance() {
        DampeningStorage instance;
        // Takes the class lock and then the Companion lock, always in that nested order.
        synchronized (DampeningStorage.class) {
            instance = Companion.getInstance();
        }
        return instance;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultMarker) {
            this();
        }

        public static void getInstance$annotations() {
        }

        public final DampeningStorage getInstance() {
            DampeningStorage dampeningStorage;
            synchronized (this) {
                if (DampeningStorage.singletonInstance == null) {
                    DampeningStorage.singletonInstance = new DampeningStorage();
                }
                dampeningStorage = DampeningStorage.singletonInstance;
            }
            return dampeningStorage;
        }
    }

    public final Map<String, List<DampeningRequestAttribute>> getDampeningRequest() {
        return dampeningRequest;
    }

    public final void setDampeningRequest(Map<String, List<DampeningRequestAttribute>> map) {
        // Replacing the map affects every caller that reaches it through the singleton.
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        dampeningRequest = map;
    }
}
