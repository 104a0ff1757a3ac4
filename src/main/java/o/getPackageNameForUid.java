package o;

import com.apollographql.apollo.interceptor.ApolloInterceptor;

import java.util.concurrent.Executor;

/**
 * Interceptor step. intercept takes ApolloInterceptor's nested types and an Executor, and dispose
 * ends it.
 */
public interface getPackageNameForUid {
    void dispose();

    void intercept(ApolloInterceptor.invoke invoke, Executor executor, ApolloInterceptor._2 valueOf);
}
