/*
 * Contract for an object that supplies an Apollo interceptor through create.
 */
package o;

import com.apollographql.apollo.interceptor.ApolloInterceptor;

public interface InterceptorFactory {
    ApolloInterceptor create();
}
