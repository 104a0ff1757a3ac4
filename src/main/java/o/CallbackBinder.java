package o;

/**
 * Base type of the callback binders; declares nothing itself.
 */
public abstract class CallbackBinder {
}
