package app;

/**
 * Source of an HTTP client's configuration; HttpClientSetup is one.
 */
public interface ClientConfigSource {
    ClientConfig getClientConfig();
}
