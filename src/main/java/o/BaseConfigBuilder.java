package o;

/**
 * What a {@link ConfigBuilder}'s setters answer for chaining; no caller reads a member of it.
 */
public interface BaseConfigBuilder {
}
