package app;

/**
 * Configuration of the plugger's plugins, as PluginsProvider hands it out; it has no members.
 */
public interface PluginsConfig {
}
