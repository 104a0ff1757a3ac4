package app;

/**
 * Client configuration handed to HttpClientSetup, read back as its ClientConfig.
 */
public interface HttpClientConfig {
}
