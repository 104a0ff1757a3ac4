package o;

/** The app's client for its REST calls; the services hold it and call out only on demand. */
public interface HttpClient {

    /** The client the network module binds for the whole graph. */
    class Default implements HttpClient {
    }
}
