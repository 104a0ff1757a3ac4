package o;

import com.app.dream11.core.service.HttpInterface;

import retrofit2.Retrofit;

/** The app's client for its REST calls; the services hold it and call out only on demand. */
public interface HttpClient {
    /**
     * The app's REST endpoints, made on the Retrofit that the network module built; null until it
     * is built.
     */
    default HttpInterface httpInterface() {
        Retrofit retrofit = RetrofitHolder.retrofit;
        return retrofit == null ? null : retrofit.create(HttpInterface.class);
    }

    /** The client the network module binds for the whole graph. */
    class Default implements HttpClient {
    }
}
