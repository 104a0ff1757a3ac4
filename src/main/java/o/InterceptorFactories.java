/*
 * Holds two shared InterceptorFactory instances, persisted-query and default, created once.
 */
package o;

final public class InterceptorFactories {
    public static final InterceptorFactory PERSISTED_QUERY = new PersistedQueryInterceptorFactory();
    public static final InterceptorFactory DEFAULT = new DefaultInterceptorFactory();
}
