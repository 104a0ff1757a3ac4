/*
 * Carries an OkHttp Response in a coroutine context under the single shared KEY. The constructor
 * stores a copy built by sanitize, which drops the body from the response and, recursively, from
 * its cache and network responses. The context operations delegate to Kotlin's default Element
 * implementations, which find the element through getKey.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import okhttp3.Response;

public final class ResponseElement implements CoroutineContext.Element {
    /**
     * A single Key instance; Key does not override equals, so lookups match this exact object and
     * a new Key would not find the element.
     */
    public static final Key KEY = new Key((byte) 0);
    private final CoroutineContext.Key<?> key;
    private final Response response;

    public Response getResponse() {
        return this.response;
    }

    public static final class Key implements CoroutineContext.Key<ResponseElement> {
        private Key() {
        }

        /**
         * The byte argument is ignored; it only selects this public constructor over the private
         * one.
         */
        public Key(byte b) {
            this();
        }
    }

    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, r, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext elementContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, elementContext);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key2) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key2);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key2) {
        return CoroutineContext.Element.DefaultImpls.get(this, key2);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    public ResponseElement(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.response = sanitize(response);
        this.key = KEY;
    }

    /**
     * Copies through newBuilder so the other fields carry over. Recursion ends at a response with
     * no cache or network response, and each nested copy is also body-free.
     */
    private final Response sanitize(Response response) {
        Response.Builder newBuilder = response.newBuilder();
        if (response.body() != null) {
            newBuilder.body(null);
        }
        Response cacheResponse = response.cacheResponse();
        if (cacheResponse != null) {
            newBuilder.cacheResponse(sanitize(cacheResponse));
        }
        Response networkResponse = response.networkResponse();
        if (networkResponse != null) {
            newBuilder.networkResponse(sanitize(networkResponse));
        }
        Response build = newBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "builder.build()");
        return build;
    }
}
