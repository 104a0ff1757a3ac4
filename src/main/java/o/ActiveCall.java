/*
 * Apollo GraphQL call type under its own name, adding no members.
 */
package o;

import com.apollographql.apollo.ApolloCall;

public interface ActiveCall<T> extends ApolloCall<T> {
}
