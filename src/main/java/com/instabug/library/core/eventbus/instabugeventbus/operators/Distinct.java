/*
 * Re-posts events from a source bus but drops nulls and any event equal to the one last forwarded.
 * For example, A, A, B, A comes out as A, B, A.
 */
package com.instabug.library.core.eventbus.instabugeventbus.operators;

import com.instabug.library.core.eventbus.instabugeventbus.AbstractOperatorEventBus;
import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus;

import java.util.Objects;

public final class Distinct<T> extends AbstractOperatorEventBus<T, T> {
    /**
     * Updated only when an event is forwarded, so dropped duplicates never change it.
     */
    private T lastEvent;

    public Distinct(InstabugEventBus<T> source) {
        super(source);
    }

    @Override
    public void handleEvent(T event) {
        // Forwards only non-null events that differ from the previous one
        if (event != null && !Objects.equals(event, this.lastEvent)) {
            this.lastEvent = event;
            this.post(event);
        }

    }
}
