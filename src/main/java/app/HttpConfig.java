package app;

/**
 * HTTP configuration handed to HttpClientSetup.
 */
public interface HttpConfig {
}
