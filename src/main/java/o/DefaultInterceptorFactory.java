package o;

import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;

import java.util.concurrent.Executor;

/**
 * Makes the default interceptor: it hands each request on to the rest of the chain as it is.
 */
public final class DefaultInterceptorFactory implements InterceptorFactory {
    @Override
    public ApolloInterceptor create() {
        return new ApolloInterceptor() {
            @Override
            public void interceptAsync(InterceptorRequest request, ApolloInterceptorChain chain, Executor dispatcher, CallBack callBack) {
                chain.proceedAsync(request, dispatcher, callBack);
            }

            @Override
            public void dispose() {
            }
        };
    }
}
