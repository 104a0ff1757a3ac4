package o;

/** The host's listener of the engagement SDK's visibility, as InsightsManager keeps it. */
public interface VisibilityListener {
}
