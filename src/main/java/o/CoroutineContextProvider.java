/*
 * Declares a single accessor that returns a ScopeContext to callers.
 */
package o;

public interface CoroutineContextProvider {
    ScopeContext getCoroutineContext();
}
