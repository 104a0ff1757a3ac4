package o;

/**
 * The state an attribute's click listener captures and hands to ActionHost.BuildConfig.
 */
public interface ActionState {
}
