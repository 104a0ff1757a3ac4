/*
 * Listener whose constructor ignores its values argument and whose onEvent does nothing.
 */
package o;

public final class PrimaryBackground implements Callbacks.Listener {
    public PrimaryBackground(GravityConfig.Values values) {
    }

    @Override // o.Callbacks.Listener
    public final void onEvent(Object obj) {
    }
}
