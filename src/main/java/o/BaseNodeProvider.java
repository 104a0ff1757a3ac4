package o;

/**
 * Base of the per-API node providers; declares nothing of its own.
 */
class BaseNodeProvider {
    BaseNodeProvider() {
    }
}
