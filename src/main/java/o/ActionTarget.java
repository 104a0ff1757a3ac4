package o;

/**
 * What an attribute's click acts on, captured by its listener and handed to ActionHost.BuildConfig.
 */
public interface ActionTarget {
}
