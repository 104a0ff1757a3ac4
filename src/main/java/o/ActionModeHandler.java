package o;

/**
 * Takes the gravity that a {@link GravityCallback} result carries.
 */
public interface ActionModeHandler {
    void onGravity(Gravity gravity);
}
