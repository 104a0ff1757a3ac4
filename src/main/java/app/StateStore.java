/*
 * Extends Store with accessors for a primary stream, a keyed-value provider source, configuration
 * and a supplier.
 */
package app;

public interface StateStore extends Store {
    StreamTypes.Shared.Stream<Outcome<PrimaryItem>> primaryStream();

    ProviderTypes.Holder.Source<KeyedValue<EntryKey, EntryValue>> getProvider();

    StoreConfig config();

    Suppliers.Supplier<Outcome<SecondaryItem>> supplier();
}
