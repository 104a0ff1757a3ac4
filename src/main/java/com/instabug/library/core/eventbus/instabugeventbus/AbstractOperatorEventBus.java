package com.instabug.library.core.eventbus.instabugeventbus;

import kotlin.Unit;

/**
 * A bus fed by another one: each event of the source goes through {@link #handleEvent}, which
 * decides what, if anything, to post on this bus.
 */
public abstract class AbstractOperatorEventBus<S, T> extends InstabugEventBus<T> {

    protected AbstractOperatorEventBus(InstabugEventBus<S> source) {
        source.subscribe(event -> {
            handleEvent(event);
            return Unit.INSTANCE;
        });
    }

    public abstract void handleEvent(S event);
}
