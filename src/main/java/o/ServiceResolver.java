package o;

import java.util.Set;

/**
 * Static helpers that turn a Class into a ServiceKey so callers need not build keys themselves.
 */
public final class ServiceResolver {
   public static Object resolve(ServiceRegistry registry, Class type) {
      return registry.resolve(ServiceKey.of(type));
   }

   public static ServiceProvider provider(ServiceRegistry registry, Class type) {
      return registry.provider(ServiceKey.of(type));
   }

   public static ServiceHolder holder(ServiceRegistry registry, Class type) {
      return registry.holder(ServiceKey.of(type));
   }

   public static Set resolveSet(ServiceRegistry registry, Class type) {
      return registry.resolveSet(ServiceKey.of(type));
   }

   public static Object resolveValue(ServiceRegistry registry, ServiceKey key) {
      ServiceProvider provider = registry.provider(key);
      // A missing provider yields null instead of failing, so callers must handle an absent
      // service.
      return provider == null ? null : provider.get();
   }

   public static Set resolveSet(ServiceRegistry registry, ServiceKey key) {
      // This path assumes providerOf always returns a provider whose value is a Set; the cast
      // fails otherwise.
      return (Set)registry.providerOf(key).get();
   }
}
