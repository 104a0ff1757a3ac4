package o;

/** A part of the component set that ContextFactory builds; made without a context. */
public final class DefaultModule {
    public DefaultModule() {
    }
}
