/*
 * Result callback that casts each result to Gravity and passes it, with the stored handler, to
 * ActionModeHelper.onGravityResult.
 */
package o;

public final class GravityCallback implements Results.ResultCallback {
    public final Gravity.Values gravityValues;
    public final ActionModeHandler handler;

    public GravityCallback(Gravity.Values gravityValues, ActionModeHandler handler) {
        this.gravityValues = gravityValues;
        this.handler = handler;
    }

    @Override
    public final void onResult(Object result) {
        // A result that is not a Gravity makes this cast throw ClassCastException.
        ActionModeHelper.onGravityResult(handler, (Gravity) result);
    }
}
