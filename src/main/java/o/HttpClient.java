package o;

/** The app's client for its REST calls; the services hold it and call out only on demand. */
public interface HttpClient {
}
