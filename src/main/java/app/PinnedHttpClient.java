/*
 * Sends JSON POST requests through OkHttp with certificate pinning and a hostname verifier taken
 * from the factory that init stores. Each post call builds a new client with 15-second connect and
 * read timeouts. It adds an interceptor only when a Context is available. It then copies the
 * header map, expands the body, and enqueues the request. The listener is reached asynchronously
 * through ResponseCallback. init must run before post, because post dereferences the stored
 * factory.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.Base64;

import jmjou.jmjou_2;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;
import kotlin.text.Charsets;

public final class PinnedHttpClient implements NetworkClient, FactoryInitializable {
    /**
     * Set only by init; post needs it to be non-null.
     */
    public jmjou_2 environment;

    @Override
    public boolean isCachingAllowed() {
        return false;
    }

    @Override
    public void post(String endPoint, Map headers, String body, ResponseListener listener) {
        try {
            Intrinsics.checkNotNullParameter(endPoint, "endPoint");
            Intrinsics.checkNotNullParameter(headers, "headers");
            Intrinsics.checkNotNullParameter(body, "body");
            Intrinsics.checkNotNullParameter(listener, "listener");
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // 15000 milliseconds is 15 seconds, and the same value is used for the read timeout.
            builder.connectTimeout(15000, timeUnit);
            builder.readTimeout(15000, timeUnit);
            NetworkInterceptor interceptor = null;
            if (this.environment != null) {
                // The interceptor is built only when environment is set and this static Context
                // field is non-null. Otherwise the request goes out without it.
                Context context = jmjou_2.CampaignStorageManager$storage$2;
                if (context != null) {
                    interceptor = new NetworkInterceptor.Builder(context).build();
                }
            }
            if (interceptor != null) {
                builder.addInterceptor(interceptor);
            }
            jmjou_2 factory = this.environment;
            // Throws NullPointerException when init was never called. The catch block below
            // rethrows it unchanged.
            Intrinsics.checkNotNull(factory);
            builder.hostnameVerifier(factory.invoke(SdkHostnameVerifier.class));
            // Four SHA-256 public-key pins for one host name. A TLS chain for that host that
            // matches none of them makes the call fail.
            CertificatePinner certificatePinner = new CertificatePinner.Builder().add("phonepe.com", "sha256/47DEQpj8HBSa+/TImW+5JCeuQeRkm5NMpJWZG3hSuFU=").add("phonepe.com", "sha256/9Bwm9kIBsrAcvjMPTDjBzKtSD8OnnsGZPwlTJDMKteA=").add("phonepe.com", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=").add("phonepe.com", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=").build();
            Intrinsics.checkNotNullExpressionValue(certificatePinner, "Builder().apply {\n      …_HASH3)\n        }.build()");
            OkHttpClient client = builder.certificatePinner(certificatePinner).build();
            Intrinsics.checkNotNullExpressionValue(client, "Builder().apply {\n      …er()) }\n        }.build()");
            okhttp3.Headers.Builder headerBuilder = new okhttp3.Headers.Builder();
            // Each header value is cast to String, so the map must hold only String values.
            for (String name : (Set<String>) headers.keySet()) {
                headerBuilder.add(name, (String) headers.get(name));
            }
            okhttp3.Headers requestHeaders = headerBuilder.build();
            Intrinsics.checkNotNullExpressionValue(requestHeaders, "headerBuilder.build()");
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // The body must be JSON object text; a parse failure raises JSONException, which
            // sneakyThrow passes to the caller.
            JSONObject requestJson = new JSONObject(body);
            if (requestJson.has("request")) {
                // If the body has a "request" field, its Base64 text is decoded with DEFAULT flags
                // (0) and parsed as UTF-8 JSON. The result is added under an extra key, and the
                // original "request" string stays in the body.
                byte[] decoded = Base64.decode(requestJson.getString("request"), 0);
                Intrinsics.checkNotNullExpressionValue(decoded, "decode(currRequest, Base64.DEFAULT)");
                requestJson.put("xSPNVdecodedRequest", new JSONObject(new String(decoded, Charsets.UTF_8)));
            }
            String requestString = requestJson.toString();
            Intrinsics.checkNotNullExpressionValue(requestString, "currRequestJSON.toString()");
            RequestBody requestBody = RequestBody.create(mediaType, requestString);
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            requestBuilder.url(endPoint);
            requestBuilder.headers(requestHeaders);
            // Disables cache use for the request, matching isCachingAllowed returning false.
            requestBuilder.cacheControl(new CacheControl.Builder().noCache().build());
            requestBuilder.post(requestBody);
            okhttp3.Request request = requestBuilder.build();
            Intrinsics.checkNotNullExpressionValue(request, "Builder().apply {\n      …stBody)\n        }.build()");
            // enqueue is asynchronous, so post returns before any response arrives.
            client.newCall(request).enqueue(new ResponseCallback(listener));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void init(jmjou_2 factory, jmjou_2.chmha bundle) {
        // Only the factory is kept; the bundle argument is ignored.
        this.environment = factory;
    }

    // Rethrows checked exceptions (e.g. from JSON parsing) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The unchecked cast lets a checked Throwable escape under the
        // caller's throw statement without a throws clause.
        throw (T) thrown;
    }
}
