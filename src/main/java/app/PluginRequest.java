package app;

/**
 * A plugin request of an HTTP client's setup.
 */
public interface PluginRequest {
}
