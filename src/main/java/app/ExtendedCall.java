package app;

import com.apollographql.apollo.ApolloCall;

/**
 * Declares no members beyond those of ApolloCall.
 */
public interface ExtendedCall<T> extends ApolloCall<T> {
}
