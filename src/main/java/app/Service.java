package app;

/**
 * A service over the info, node and callback that ServiceFactory hands it.
 */
public final class Service {
    private final Info info;
    private final Node node;
    private final Callback callback;

    public Service(Info info, Node node, Callback callback) {
        this.info = info;
        this.node = node;
        this.callback = callback;
    }
}
