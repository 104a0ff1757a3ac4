package o;

/**
 * The app-op note that a noteProxyOpNoThrow is made for.
 */
public final class noteOp {
}
