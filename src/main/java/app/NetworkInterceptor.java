/*
 * OkHttp interceptor that checks the device's active network before each request. When none is
 * connected it throws IOException, so the call fails before reaching later interceptors or the
 * network. Otherwise the request goes on unchanged.
 */
package app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails a request at once, without sending it, while the device has no network connection.
 */
public final class NetworkInterceptor implements Interceptor {
    private final Context context;

    private NetworkInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no connection.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            throw new IOException("No network connection");
        }
        return chain.proceed(chain.request());
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            // Keeps the application context, not the given one, so an interceptor that outlives an
            // activity doesn't hold that activity.
            this.context = context.getApplicationContext();
        }

        public NetworkInterceptor build() {
            return new NetworkInterceptor(context);
        }
    }
}
