/*
 * Result listener whose constructor keeps neither argument and whose onResult does nothing with
 * the value it receives.
 */
package o;

public final class AnimateToVisibilityListener implements ResultHandlers.Listener {
    public AnimateToVisibilityListener(GravityHolder.Params params, SubMenuHolder subMenuHolder) {
    }

    @Override // o.ResultHandlers.Listener
    public final void onResult(Object obj) {
    }
}
