package com.instabug.library.model.v3Session;

import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogData;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** What happens to the v3 session: a start, a stop, or a rating dialog shown in it. */
public abstract class SessionEvent {
    private SessionEvent() {
    }

    /** A session starts; a manual start (the app's own call) replaces a running session. */
    public static final class SessionStart extends SessionEvent {
        private final boolean manual;

        public SessionStart(boolean manual) {
            this.manual = manual;
        }

        public SessionStart() {
            this(false);
        }

        // Default-arguments constructor: bit 1 of the mask leaves manual at false.
        public SessionStart(boolean manual, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) == 0 && manual);
        }

        public boolean isManual() {
            return manual;
        }
    }

    /** The running session stops; a manual stop is the app's own call. */
    public static final class SessionStop extends SessionEvent {
        private final boolean manual;

        public SessionStop(boolean manual) {
            this.manual = manual;
        }

        public SessionStop() {
            this(false);
        }

        // Default-arguments constructor: bit 1 of the mask leaves manual at false.
        public SessionStop(boolean manual, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) == 0 && manual);
        }

        public boolean isManual() {
            return manual;
        }
    }

    /** A store rating dialog was shown in the running session. */
    public static final class RatingDialog extends SessionEvent {
        private final RatingDialogData data;

        public RatingDialog(RatingDialogData data) {
            this.data = data;
        }

        public RatingDialogData getData() {
            return data;
        }
    }
}
