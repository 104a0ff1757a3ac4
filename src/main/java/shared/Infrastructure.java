package shared;

import o.GraphQLClientProvider;
import o.NetworkModule;

/** The app's network infrastructure, injected into the application by the dependency graph. */
public interface Infrastructure {
    /** Builds the one REST client configuration of the process. */
    NetworkModule networkClientFactory();

    /** The holder of the one GraphQL client of the process. */
    GraphQLClientProvider graphQLClientProvider();
}
