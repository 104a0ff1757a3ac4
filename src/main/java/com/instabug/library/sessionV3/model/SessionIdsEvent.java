/*
 * Defines two event kinds, SessionIdsAdded and SessionIdsRemoved, that differ only by type and
 * each carry a list of session ids read through getSessionIds.
 */
package com.instabug.library.sessionV3.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Events carrying a list of session ids.
 */
public abstract class SessionIdsEvent {

    private final List sessionIds;

    /**
     * Private, so events are built only through the public constructor that the nested subclasses
     * call and that ignores its marker argument.
     */
    private SessionIdsEvent(List sessionIds) {
        this.sessionIds = sessionIds;
    }

    public SessionIdsEvent(List sessionIds, DefaultConstructorMarker onpulldistance) {
        this(sessionIds);
    }

    public final List getSessionIds() {
        return sessionIds;
    }

    public static final class SessionIdsAdded extends SessionIdsEvent {
        public SessionIdsAdded(List sessionIds) {
            super(sessionIds, null);
        }
    }

    public static final class SessionIdsRemoved extends SessionIdsEvent {
        public SessionIdsRemoved(List sessionIds) {
            super(sessionIds, null);
        }
    }
}
