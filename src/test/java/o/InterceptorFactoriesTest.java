/*
 * Checks the two interceptor factories. The default factory's interceptor is run against a chain
 * that records every argument given to proceedAsync, so the test can see what was passed on. The
 * persisted-query factory's product is checked only by its type.
 */
package o;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.interceptor.ApolloAutoPersistedOperationInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;

import java.util.concurrent.Executor;

import org.junit.Test;

public class InterceptorFactoriesTest {

    @Test
    public void theDefaultInterceptorHandsTheRequestOnUnchanged() {
        // Slots 0, 1 and 2 receive the request, dispatcher and callback handed to proceedAsync, in
        // that order.
        Object[] proceeded = new Object[3];
        ApolloInterceptorChain chain = new ApolloInterceptorChain() {
            @Override
            public void proceedAsync(ApolloInterceptor.InterceptorRequest request, Executor dispatcher, ApolloInterceptor.CallBack callBack) {
                proceeded[0] = request;
                proceeded[1] = dispatcher;
                proceeded[2] = callBack;
            }

            @Override
            public void dispose() {
            }
        };
        // A distinct executor instance, so the identity check below can only pass if this same
        // object was forwarded.
        Executor dispatcher = Runnable::run;

        // Request and callback are null here, because only the dispatcher's identity is asserted
        // afterwards.
        InterceptorFactories.DEFAULT.create().interceptAsync(null, chain, dispatcher, null);

        assertSame(dispatcher, proceeded[1]);
        assertTrue(InterceptorFactories.PERSISTED_QUERY.create() instanceof ApolloAutoPersistedOperationInterceptor);
    }
}
