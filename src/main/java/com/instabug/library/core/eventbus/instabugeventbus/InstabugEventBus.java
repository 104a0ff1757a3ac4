/*
 * subscribe adds a function and returns a disposable that removes it; post calls the functions one
 * after another, so one that throws stops delivery to the rest.
 */
package com.instabug.library.core.eventbus.instabugeventbus;

import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Delivers each posted event, on the posting thread, to every current subscriber.
 */
public class InstabugEventBus<T> {
    /**
     * Copy-on-write, so a post walks a snapshot: subscribing or disposing during a post affects
     * only later posts.
     */
    private final List<Function1<? super T, Unit>> subscribers = new CopyOnWriteArrayList<>();

    public void post(T event) {
        for (Function1<? super T, Unit> subscriber : subscribers) {
            subscriber.invoke(event);
        }
    }

    public IBGDisposable subscribe(Function1<? super T, Unit> subscriber) {
        subscribers.add(subscriber);
        return () -> subscribers.remove(subscriber);
    }
}
