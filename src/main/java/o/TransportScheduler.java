/*
 * Callback interface taking a ProviderCompat, an ActivityFactory and a ThreadClassProvider.
 */
package o;

public interface TransportScheduler {
    void create(ProviderCompat providerCompat, ActivityFactory activityFactory, ThreadClassProvider threadClassProvider);
}
