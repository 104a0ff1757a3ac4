package o;
import kotlin.jvm.internal.Intrinsics;

import o.ElementContext.ContextElement;

import okhttp3.Response;

public final class ResponseElement implements ContextElement {
    /**
     * Every instance reports this one shared key.
     */
    public static final Key KEY = new Key((byte) 0);
    private final ElementContext.Key<?> key;

    public static final class Key implements ElementContext.Key<ResponseElement> {
        private Key() {
        }

        /**
         * The byte argument is ignored; it only exposes the private constructor.
         */
        public Key(byte b) {
            this();
        }
    }

    /**
     * These context operations all delegate to the shared ContextElement defaults.
     */
    @Override
    public <R> R fold(R r, Operation<? super R, ? super ContextElement, ? extends R> operation) {
        return ContextElement.Companion.fold(this, r, operation);
    }

    @Override
    public ElementContext plus(ElementContext elementContext) {
        return ContextElement.Companion.plus(this, elementContext);
    }

    @Override
    public ElementContext minusKey(ElementContext.Key<?> key2) {
        return ContextElement.Companion.minusKey(this, key2);
    }

    @Override
    public <E extends ContextElement> E get(ElementContext.Key<E> key2) {
        return ContextElement.Companion.get(this, key2);
    }

    @Override
    public ElementContext.Key<?> getKey() {
        return this.key;
    }

    public ResponseElement(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        sanitize(response);
        this.key = KEY;
    }

    /**
     * Returns a rebuilt copy without a body. It recurses into the cache and network responses so
     * no nested copy keeps one either.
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
