package o;

/**
 * Callback with a resolved flag and a token string.
 */
public interface ResultCallback {

    void onResult(boolean isResolved, String jwt);

    /** Runs an event's tracking; a failure while building or sending it is logged, never thrown to the screen. */
    static void execute(Runnable tracking) {
        analytics.ChatEventTrackingKt.execute(() -> {
            tracking.run();
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The id as a number, or the fallback where it is missing or not a number. */
    static Long numberOrDefault(String value, long fallback) {
        try {
            return value == null ? fallback : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The id as an int, or the fallback where it is missing or not an int. */
    static int intOrDefault(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A match that is over (completed or abandoned): its contest cards keep the data they show. */
    static boolean isMatchFinished(com.app.dream11.core.service.graphql.api.type.MatchStatus status) {
        return status == com.app.dream11.core.service.graphql.api.type.MatchStatus.COMPLETED
                || status == com.app.dream11.core.service.graphql.api.type.MatchStatus.ABANDONED;
    }
}
