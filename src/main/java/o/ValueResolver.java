/*
 * Contract for a named resolver that turns a PlaceholderExpression into a String within a
 * ResolveScope.Context. It also accepts register, unregister and remove calls for
 * Placeholders.Entry objects.
 */
package o;

public interface ValueResolver {
  /**
   * Callback given the entry together with the resolver's name when entries are added or removed.
   */
  interface Listener {
    void onRemoved(Placeholders.Entry placeholder, String resolverName);

    void onAdded(Placeholders.Entry placeholder, String resolverName);
  }

  String getName();

  String resolve(PlaceholderExpression placeholder, ResolveScope.Context context);

  void register(Placeholders.Entry placeholder);

  void unregister(Placeholders.Entry placeholder);

  void remove(Placeholders.Entry placeholder);

  void remove(Placeholders.Entry placeholder, int reason);

  void setListener(ValueResolver.Listener listener);
}
