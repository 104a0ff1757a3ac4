/*
 * An event listener whose constructor keeps neither argument and whose onEvent ignores every
 * event.
 */
package o;

public final class ActionBarBackgroundDrawable implements EventSource.Listener {
    public ActionBarBackgroundDrawable(ListenerHost.Owner owner, Exception e) {
    }

    @Override
    public final void onEvent(Object event) {
    }
}
