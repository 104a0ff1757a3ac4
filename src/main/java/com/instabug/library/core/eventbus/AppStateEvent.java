/*
 * Carries the app's moves to the foreground or background, each with the time it happened. The two
 * final subclasses add nothing but their type, so subscribers tell them apart with instanceof.
 */
package com.instabug.library.core.eventbus;

/**
 * The app went to the foreground or to the background, at the given time.
 */
public abstract class AppStateEvent {
    /**
     * Set once by the subclass constructors and never changed.
     */
    private final long timeStampMillis;

    protected AppStateEvent(long timeStampMillis) {
        this.timeStampMillis = timeStampMillis;
    }

    public long getTimeStampMillis() {
        return timeStampMillis;
    }

    public static final class ForegroundAppStateEvent extends AppStateEvent {
        public ForegroundAppStateEvent(long timeStampMillis) {
            super(timeStampMillis);
        }
    }

    public static final class BackgroundAppStateEvent extends AppStateEvent {
        public BackgroundAppStateEvent(long timeStampMillis) {
            super(timeStampMillis);
        }
    }
}
