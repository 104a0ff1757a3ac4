package o;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import java.util.Set;

/**
 * Static helpers that turn a Class into a Qualified key so callers need not build keys themselves.
 */
public final class ServiceResolver {
   public static Object resolve(ComponentContainer registry, Class type) {
      return registry.get(Qualified.unqualified(type));
   }

   public static Provider provider(ComponentContainer registry, Class type) {
      return registry.getProvider(Qualified.unqualified(type));
   }

   public static Deferred holder(ComponentContainer registry, Class type) {
      return registry.getDeferred(Qualified.unqualified(type));
   }

   public static Set resolveSet(ComponentContainer registry, Class type) {
      return registry.setOf(Qualified.unqualified(type));
   }

   public static Object resolveValue(ComponentContainer registry, Qualified key) {
      Provider provider = registry.getProvider(key);
      // A missing provider yields null instead of failing, so callers must handle an absent
      // service.
      return provider == null ? null : provider.get();
   }

   public static Set resolveSet(ComponentContainer registry, Qualified key) {
      // This path assumes setOfProvider always returns a provider whose value is a Set; the cast
      // fails otherwise.
      return (Set)registry.setOfProvider(key).get();
   }
}
