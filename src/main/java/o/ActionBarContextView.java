/*
 * An event listener whose constructor keeps none of its arguments and whose onEvent ignores every
 * event.
 */
package o;

public final class ActionBarContextView implements EventSource.Listener {
    public ActionBarContextView(ListenerHost.Owner owner, boolean flag, int value) {
    }

    @Override
    public final void onEvent(Object event) {
    }
}
