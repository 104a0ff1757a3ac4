/*
 * Creates threads through the JDK default thread factory and renames each one to the prefix, a
 * dash and a per-factory counter, so a factory built with "worker" yields "worker-0", "worker-1"
 * and so on.
 */
package com.sendbird.android.internal.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory delegateFactory;
    /**
     * AtomicInteger keeps numbers unique when several pool threads call newThread at the same
     * moment.
     */
    private final AtomicInteger count;
    private final String prefix;

    public NamedThreadFactory(String prefix) {
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        this.prefix = prefix;
        ThreadFactory factory = Executors.defaultThreadFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultThreadFactory()");
        this.delegateFactory = factory;
        this.count = new AtomicInteger(0);
    }

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable r) {
        Intrinsics.checkNotNullParameter(r, "r");
        Thread newThread = this.delegateFactory.newThread(r);
        // Replaces the name the delegate assigned; getAndIncrement reads before adding, so the
        // first thread gets 0.
        newThread.setName(this.prefix + '-' + this.count.getAndIncrement());
        Intrinsics.checkNotNullExpressionValue(newThread, "delegateFactory.newThrea\u2026ndIncrement()}\"\n        }");
        return newThread;
    }
}
