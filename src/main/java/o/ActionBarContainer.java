/*
 * An event listener whose constructor keeps neither argument and whose onEvent ignores every
 * event.
 */
package o;

public final class ActionBarContainer implements EventSource.Listener {
    public ActionBarContainer(ListenerHost.Owner owner, Payload payload) {
    }

    @Override
    public final void onEvent(Object event) {
    }
}
