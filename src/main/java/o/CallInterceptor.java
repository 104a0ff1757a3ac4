/*
 * Contract for an Apollo interceptor that processes a request on an executor, reports through a
 * callback, and can be disposed.
 */
package o;

import com.apollographql.apollo.interceptor.ApolloInterceptor;

import java.util.concurrent.Executor;

public interface CallInterceptor {
    void dispose();

    void intercept(ApolloInterceptor.InterceptorRequest invoke, Executor executor, ApolloInterceptor.CallBack valueOf);
}
