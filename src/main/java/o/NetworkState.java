/*
 * Describes the state of a paged network load as a Status with an optional message. The four
 * running and success states are shared constants whose message is null. Failed states are created
 * fresh by the Companion with the caller's message. A pagination callback can be attached, but
 * equals, hashCode and toString all ignore it.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.giphy.sdk.ui.pagination.Status;

public final class NetworkState {
    public static final Companion Companion = new Companion((byte) 0);
    private static final NetworkState RUNNING = new NetworkState(Status.RUNNING, null, 2);
    private static final NetworkState RUNNING_INITIAL = new NetworkState(Status.RUNNING_INITIAL, null, 2);
    private static final NetworkState SUCCESS = new NetworkState(Status.SUCCESS, null, 2);
    private static final NetworkState SUCCESS_INITIAL = new NetworkState(Status.SUCCESS_INITIAL, null, 2);
    /**
     * Mutable, even on the shared constants, so setting it on running() changes the callback seen
     * by every holder of that same instance.
     */
    private Function0<Unit> pagination;
    private final String message;
    private final Status status;

    private NetworkState(Status status2, String str) {
        this.status = status2;
        this.message = str;
    }

    /**
     * Bit 2 of i decides whether str is dropped: the constants pass 2, so 2 & 2 = 2 is nonzero and
     * the message becomes null, whatever str was.
     */
    NetworkState(Status status2, String str, int i) {
        this(status2, (i & 2) != 0 ? null : str);
    }

    /**
     * The byte argument is ignored; it only gives this constructor a signature distinct from the
     * int one, so str is kept as given.
     */
    public NetworkState(Status status2, String str, byte b) {
        this(status2, str);
    }

    public final Status getStatus() {
        return this.status;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Function0<Unit> getPagination() {
        return this.pagination;
    }

    public final void setPagination(Function0<Unit> pagination) {
        this.pagination = pagination;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        // areEqual is null-safe, so two failed states with null messages and the same status are
        // equal.
        return Intrinsics.areEqual(this.status, networkState.status)
                && Intrinsics.areEqual(this.message, networkState.message);
    }

    public int hashCode() {
        Status status2 = this.status;
        int i = 0;
        // A null status or message adds 0, so with both null the result is 0 * 31 + 0 = 0.
        int hashCode = status2 != null ? status2.hashCode() : 0;
        String str = this.message;
        if (str != null) {
            i = str.hashCode();
        }
        return (hashCode * 31) + i;
    }

    public String toString() {
        return "NetworkState(status=" + this.status + ", msg=" + this.message + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static NetworkState success() {
            return NetworkState.SUCCESS;
        }

        public static NetworkState successInitial() {
            return NetworkState.SUCCESS_INITIAL;
        }

        public static NetworkState running() {
            return NetworkState.RUNNING;
        }

        public static NetworkState runningInitial() {
            return NetworkState.RUNNING_INITIAL;
        }

        /**
         * Returns a new instance on each call, but equals compares only status and message, so
         * failed("x") equals another failed("x").
         */
        public static NetworkState failed(String str) {
            return new NetworkState(Status.FAILED, str, (byte) 0);
        }

        public static NetworkState failedInitial(String str) {
            return new NetworkState(Status.FAILED_INITIAL, str, (byte) 0);
        }
    }
}
