package o;

import com.apollographql.apollo.api.Response;
import com.app.dream11.core.service.graphql.api.MatchDataQuery;

import dagger.Lazy;
import io.reactivex.Maybe;

/** The app's GraphQL services that features reach through the service provider. */
public class ServiceRegistry {
    private final Lazy<CallbackHandler> graphQLRepository;

    /** The repository is only taken when a service first makes a request. */
    public ServiceRegistry(Lazy<CallbackHandler> graphQLRepository) {
        this.graphQLRepository = graphQLRepository;
    }

    /** The GraphQL repository itself, for the services that call it directly (the contact sync). */
    public CallbackHandler getApi() {
        return graphQLRepository.get();
    }

    public MatchService getMatchService() {
        return new MatchService();
    }

    /** A match's data, as the match screens and links read it. */
    public final class MatchService {
        private MatchService() {
        }

        /** The match of the tour on the game's site; empty when the server sends nothing. */
        public Maybe<Response<MatchDataQuery.Data>> fetchMatchData(String site, int tourId, int matchId, boolean showGLLive) {
            // The repository's query takes the tour before the match, in this order.
            return graphQLRepository.get().getMatchData(site, tourId, matchId, showGLLive).firstElement();
        }
    }
}
