/*
 * OkHttp interceptor that removes the Max-Size header from the outgoing request and, when that
 * header's first value parses as a long, swaps the response body's byte stream for one wrapped in
 * MaxSizeInputStream with that limit.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Okio;

// Caps the response body at the size given in the request's Max-Size header; the header itself is not sent.
public final class MaxSizeInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // The header is removed only from the rebuilt copy, so it can still be read later from the
        // untouched original request.
        builder.removeHeader("Max-Size");
        Response proceed = chain.proceed(builder.build());
        ResponseBody body = proceed.body();
        // Throws on a response without a body even when no Max-Size header was given.
        Intrinsics.checkNotNull(body);
        // Only the first value counts; a missing header or a non-numeric one such as "10k" returns
        // the response unchanged.
        String info = CollectionsKt.firstOrNull(request.headers("Max-Size"));
        if (info != null) {
            Long l = StringsKt.toLongOrNull(info);
            if (l != null) {
                long longValue = l.longValue();
                // Only the byte stream is replaced; the content type and declared content length
                // are carried over from the original body.
                Response build = proceed.newBuilder().body(ResponseBody.Companion.create(Okio.buffer(Okio.source((InputStream) new MaxSizeInputStream(body.byteStream(), longValue))), body.contentType(), body.contentLength())).build();
                if (build != null) {
                    proceed = build;
                }
            }
        }
        return proceed;
    }
}
