package o;

/**
 * The companion object handed along with an activity to an ActivityCallback.
 */
public final class TooltipActivityCompanion {
}
