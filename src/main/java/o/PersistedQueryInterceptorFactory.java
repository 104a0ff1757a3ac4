package o;

import com.apollographql.apollo.api.internal.ApolloLogger;
import com.apollographql.apollo.interceptor.ApolloAutoPersistedOperationInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptor;

/**
 * Makes Apollo's automatic persisted query interceptor: an operation is sent as its hash first,
 * and with its full text once the server answers that it doesn't know the hash (sent as POST).
 */
public final class PersistedQueryInterceptorFactory implements InterceptorFactory {
    @Override
    public ApolloInterceptor create() {
        return new ApolloAutoPersistedOperationInterceptor(new ApolloLogger(null), false);
    }
}
