package o;

/**
 * The context a CoroutineContextProvider hands out.
 */
public interface ScopeContext {
}
