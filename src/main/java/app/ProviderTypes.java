package app;

/**
 * Provider types of a StateStore; no caller reads a member.
 */
public interface ProviderTypes {
    interface Holder {
        interface Source<T> {
        }
    }
}
