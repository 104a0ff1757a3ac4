/*
 * An Apollo interceptor that first sends each operation without its query document, with automatic
 * persisting turned on, and then retries based on the server's GraphQL errors. A
 * PersistedQueryNotFound error triggers one resend that includes the document. A
 * PersistedQueryNotSupported error resends the caller's original request. Any other response is
 * handed to the caller, followed by completion. Fallback requests go to the chain with the
 * caller's own callback, so their outcome is not inspected again. A volatile flag set by dispose
 * stops further responses from being delivered.
 */
package o;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.ApolloLogger;
import com.apollographql.apollo.api.internal.Function;
import com.apollographql.apollo.api.internal.Optional;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;

import java.util.List;
import java.util.concurrent.Executor;

public class PersistedQueryInterceptor implements ApolloInterceptor {
    final boolean useHttpGet;
    /**
     * Written by dispose and read on whichever thread delivers the response, hence volatile. Once
     * it is true, a later response is dropped and neither onResponse nor onCompleted reaches the
     * caller, while failures and fetch events are still forwarded.
     */
    private volatile boolean disposed;
    private final ApolloLogger logger;

    public PersistedQueryInterceptor(ApolloLogger apolloLogger, boolean z) {
        this.logger = apolloLogger;
        this.useHttpGet = z;
    }

    @Override
    public void interceptAsync(final ApolloInterceptor.InterceptorRequest interceptorRequest, final ApolloInterceptorChain apolloInterceptorChain, final Executor executor, final ApolloInterceptor.CallBack callBack) {
        final PersistedQueryInterceptor outer = this;
        // GET is used when either the incoming request or this interceptor asks for it.
        apolloInterceptorChain.proceedAsync(interceptorRequest.toBuilder().sendQueryDocument(false).autoPersistQueries(true).useHttpGetMethodForQueries(interceptorRequest.useHttpGetMethodForQueries || useHttpGet).build(), executor, new ApolloInterceptor.CallBack() {
            @Override
            public void onResponse(ApolloInterceptor.InterceptorResponse interceptorResponse) {
                if (!outer.disposed) {
                    Optional fallbackRequest = getFallbackRequest(interceptorRequest, interceptorResponse);
                    if (fallbackRequest.isPresent()) {
                        // The fallback uses the caller's callback directly, so it is sent at most
                        // once per call and its own errors are not checked again.
                        apolloInterceptorChain.proceedAsync((ApolloInterceptor.InterceptorRequest) fallbackRequest.get(), executor, callBack);
                        return;
                    }
                    callBack.onResponse(interceptorResponse);
                    callBack.onCompleted();
                }
            }

            @Override
            public void onFailure(ApolloException apolloException) {
                callBack.onFailure(apolloException);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFetch(ApolloInterceptor.FetchSourceType fetchSourceType) {
                callBack.onFetch(fetchSourceType);
            }
        });
    }

    @Override
    public void dispose() {
        this.disposed = true;
    }

    // picks a retry request when the server rejects the persisted query
    Optional<ApolloInterceptor.InterceptorRequest> getFallbackRequest(final ApolloInterceptor.InterceptorRequest interceptorRequest, ApolloInterceptor.InterceptorResponse interceptorResponse) {
        // An absent parsedResponse yields absent, so no fallback is tried.
        return interceptorResponse.parsedResponse.flatMap(new Function<Response, Optional<ApolloInterceptor.InterceptorRequest>>() {
            @Override
            public Optional<ApolloInterceptor.InterceptorRequest> apply(Response errorResponse) {
                if (errorResponse.hasErrors()) {
                    if (PersistedQueryInterceptor.this.isPersistedQueryNotFound(errorResponse.getErrors())) {
                        // Not-found is checked first, so a list holding both errors takes this
                        // resend-with-document path.
                        PersistedQueryInterceptor.this.logger.w("GraphQL server couldn't find Automatic Persisted Query for operation name: " + interceptorRequest.operation.name().name() + " id: " + interceptorRequest.operation.operationId());
                        // Rebuilt from the caller's request, so it keeps the caller's own
                        // HTTP-method choice rather than the one applied to the first attempt.
                        return Optional.of(interceptorRequest.toBuilder().autoPersistQueries(true).sendQueryDocument(true).build());
                    }
                    if (PersistedQueryInterceptor.this.isPersistedQueryNotSupported(errorResponse.getErrors())) {
                        PersistedQueryInterceptor.this.logger.e("GraphQL server doesn't support Automatic Persisted Queries");
                        // Returns the caller's request as received, without the settings this
                        // interceptor added on the first attempt.
                        return Optional.of(interceptorRequest);
                    }
                }
                return Optional.<ApolloInterceptor.InterceptorRequest>absent();
            }
        });
    }

    boolean isPersistedQueryNotFound(List<Error> list) {
        for (Error message : list) {
            // Compares message text ignoring case; a null message fails equalsIgnoreCase and is
            // skipped.
            if ("PersistedQueryNotFound".equalsIgnoreCase(message.getMessage())) {
                return true;
            }
        }
        return false;
    }

    boolean isPersistedQueryNotSupported(List<Error> list) {
        for (Error message : list) {
            if ("PersistedQueryNotSupported".equalsIgnoreCase(message.getMessage())) {
                return true;
            }
        }
        return false;
    }
}
