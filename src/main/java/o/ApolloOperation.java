package o;

import com.apollographql.apollo.ApolloCall;

/**
 * Adds no members of its own to ApolloCall.values.
 */
public interface ApolloOperation extends ApolloCall.values {

}
