package o;

/**
 * Hands a gravity result on to its action mode handler.
 */
public final class ActionModeHelper {
    public static void onGravityResult(ActionModeHandler handler, Gravity gravity) {
        handler.onGravity(gravity);
    }
}
