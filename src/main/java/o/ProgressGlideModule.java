/*
 * Reports image download progress from Glide. registerComponents replaces Glide's URL loader with
 * one whose OkHttp client wraps every response body in ProgressResponseBody. As the body is read,
 * its forwarding source sums the bytes and calls the shared static ProgressRegistry with the URL,
 * the running total and the content length. The registry looks up the listener stored for that URL
 * by register, drops it once the download is complete, and passes on only updates that move into a
 * new granularity step.
 */
package o;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.facebook.react.modules.network.OkHttpClientProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressGlideModule extends AppGlideModule {

  private final static ProgressRegistry progressRegistry = new ProgressRegistry();

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    // Builds on the existing client from OkHttpClientProvider through newBuilder, so that client's
    // settings are kept and only the progress interceptor is added.
    OkHttpClient client = OkHttpClientProvider.getOkHttpClient()
        .newBuilder()
        .addInterceptor(createInterceptor(progressRegistry))
        .build();
    registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
  }

  private static Interceptor createInterceptor(final ProgressListener listener) {
    return new Interceptor() {
      @Override
      public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request proceeds unchanged; only the returned body is replaced, keyed by the
        // request's full URL string.
        Response response = chain.proceed(request);
        String url = request.url().toString();
        ResponseBody body = new ProgressResponseBody(url, response.body(), listener);
        return response.newBuilder().body(body).build();
      }
    };
  }

  public static void forget(String url) {
    progressRegistry.remove(url);
  }

  static void register(String url, DownloadProgressListener listener) {
    progressRegistry.put(url, listener);
  }

  static class ProgressRegistry implements ProgressListener {

    private final Map<String, DownloadProgressListener> listeners =
        Collections.synchronizedMap(new WeakHashMap<String, DownloadProgressListener>());

    /**
     * Holds the last reported step for each URL and is used to suppress repeat notifications
     * within the same step.
     */
    private final Map<String, Long> lastPercents =
        Collections.synchronizedMap(new HashMap<String, Long>());

    private ProgressRegistry() {
    }

    void remove(String url) {
      listeners.remove(url);
      lastPercents.remove(url);
    }

    void put(String url, DownloadProgressListener listener) {
      listeners.put(url, listener);
    }

    @Override
    public void onProgress(String key, long bytesRead, long expectedLength) {
      DownloadProgressListener listener = listeners.get(key);
      if (listener == null) {
        return;
      }
      // Completion is either bytes read equal to the length, which also covers the end of a stream
      // of unknown length because read then sets the total to -1, or a known length already
      // reached. The entries are removed first, but the listener fetched above still gets this
      // final call.
      if (expectedLength == bytesRead || expectedLength >= 0 && expectedLength <= bytesRead) {
        remove(key);
      }
      boolean shouldNotify = shouldNotify(key, bytesRead, expectedLength, listener.getGranularityPercentage());
      if (shouldNotify) {
        listener.onProgress(key, bytesRead, expectedLength);
      }
    }

    private boolean shouldNotify(String key, long bytesRead, long expectedLength, float granularityPercentage) {
      // Always notifies when granularity is zero, when the length is unknown, on the first read and
      // on completion.
      if (granularityPercentage == 0 || expectedLength < 0 || bytesRead == 0 || expectedLength == bytesRead) {
        return true;
      }

      // Computes the step index. For example, 512 of 2048 bytes at granularity 10 gives
      // 512*100/2048 = 25, then 25/10 = 2.5, truncated to step 2, so later reads stay in step 2
      // and are not reported until about 615 bytes.
      long currentPercentage = (long) (bytesRead * 100f / expectedLength / granularityPercentage);
      Long previousPercentage = lastPercents.get(key);
      if (previousPercentage == null || currentPercentage != previousPercentage) {
        lastPercents.put(key, currentPercentage);
        return true;
      }
      return false;
    }
  }

  static class ProgressResponseBody extends ResponseBody {

    private final String url;

    private final ResponseBody responseBody;

    private final ProgressListener listener;

    private BufferedSource bufferedSource;


    ProgressResponseBody(String url, ResponseBody responseBody, ProgressListener listener) {
      this.url = url;
      this.responseBody = responseBody;
      this.listener = listener;
    }

    @Override
    public MediaType contentType() {
      return responseBody.contentType();
    }

    @Override
    public long contentLength() {
      return responseBody.contentLength();
    }

    /**
     * Wraps the underlying source once and caches the buffered result, so repeated calls share one
     * running byte count.
     */
    @Override
    public BufferedSource source() {
      if (bufferedSource == null) {
        bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
      }
      return bufferedSource;
    }

    private Source wrapSource(Source source) {
      return new ForwardingSource(source) {

        long totalBytesRead = 0;

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
          long bytesRead = super.read(sink, byteCount);
          long fullLength = responseBody.contentLength();
          // At end of stream (-1) the total is set to the content length, which may itself be -1
          // when unknown, so the final call reports completion.
          if (bytesRead == -1) {
            totalBytesRead = fullLength;
          } else {
            totalBytesRead += bytesRead;
          }
          listener.onProgress(url, totalBytesRead, fullLength);
          return bytesRead;
        }
      };
    }
  }

  interface ProgressListener {
    void onProgress(String key, long bytesRead, long expectedLength);
  }
}
