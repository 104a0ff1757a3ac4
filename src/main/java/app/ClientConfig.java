package app;

/**
 * Configuration of an HTTP client, as a ClientConfigSource gives it.
 */
public interface ClientConfig {
}
