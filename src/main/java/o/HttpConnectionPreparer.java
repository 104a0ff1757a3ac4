/*
 * Acts as Lottie's network fetcher: each URL gets its own GET connection, which is handed to
 * Lottie's default fetch result for reading.
 */
package o;

import com.airbnb.lottie.network.DefaultLottieFetchResult;
import com.airbnb.lottie.network.LottieFetchResult;
import com.airbnb.lottie.network.LottieNetworkFetcher;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnectionPreparer implements LottieNetworkFetcher {
    @Override
    public LottieFetchResult fetchSync(String url) throws IOException {
        // The cast works only for http or https URLs; any other scheme throws ClassCastException
        // here.
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setRequestMethod("GET");
        // A connection failure throws IOException, which goes straight back to the caller.
        httpURLConnection.connect();
        return new DefaultLottieFetchResult(httpURLConnection);
    }
}
