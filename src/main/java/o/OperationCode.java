package o;

/**
 * The app-op that a permission maps to.
 */
public final class OperationCode {
}
