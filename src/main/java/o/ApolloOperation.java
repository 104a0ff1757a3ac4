package o;

import com.apollographql.apollo.ApolloCall;

/**
 * Adds no members of its own to ApolloCall.Builder.
 */
public interface ApolloOperation extends ApolloCall.Builder {

}
