package com.instabug.commons.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import o.onPullDistance;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverRegistry {
    public static final Companion Companion = new Companion(null);
    /**
     * Held only; none of the shown methods post work to this executor.
     */
    private final ScheduledExecutorService executor;
    /**
     * Insertion-ordered set, so observers stay in the order they were added and adding one twice
     * keeps a single entry.
     */
    private final Set observers;

    public ObserverRegistry(ScheduledExecutorService scheduledExecutorService) {
        Intrinsics.checkNotNullParameter(scheduledExecutorService, "notificationExecutor");
        this.executor = scheduledExecutorService;
        this.observers = new LinkedHashSet<>();
    }

    public final void addObserver(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.observers.add(observer);
    }

    /**
     * Removing an observer that was never added leaves the set unchanged.
     */
    public final void removeObserver(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.observers.remove(observer);
    }

    public static final class Companion {
        public Companion(onPullDistance marker) {
            this();
        }

        private Companion() {
        }
    }

    public interface Observer {
    }
}
