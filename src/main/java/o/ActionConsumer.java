/*
 * Calls refresh() on the held StateTarget on each accept; the accepted value itself is ignored.
 */
package o;

public final class ActionConsumer implements ThrowingConsumer {
    public final StateTarget state;

    public ActionConsumer(StateTarget state) {
        this.state = state;
    }

    @Override
    public final void accept(Object value) throws Exception {
        this.state.refresh();
    }
}
