package shared;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Resource ids that the app keeps in its build; register() marks one as used.
 */
public final class ResourceRegistry {
  private static final Set<Integer> ids = new CopyOnWriteArraySet<>();

  private ResourceRegistry() {
  }

  public static void register(int resId) {
    ids.add(resId);
  }
}
