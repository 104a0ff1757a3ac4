package o;

/**
 * Callback with a resolved flag and a token string.
 */
public interface ResultCallback {

    void onResult(boolean isResolved, String jwt);

    /** A match that is over (completed or abandoned): its contest cards keep the data they show. */
    static boolean isMatchFinished(com.app.dream11.core.service.graphql.api.type.MatchStatus status) {
        return status == com.app.dream11.core.service.graphql.api.type.MatchStatus.COMPLETED
                || status == com.app.dream11.core.service.graphql.api.type.MatchStatus.ABANDONED;
    }
}
