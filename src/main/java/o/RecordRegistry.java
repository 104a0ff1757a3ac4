package o;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class RecordRegistry {

  /** Lookup table taking an {@link ActionRecord#key() action record key} to an action record. */
  private final Map<String, ActionRecord> records = new LinkedHashMap<>();

  /**
   * Registers a record, or merges it into the record already stored under its key.
   */
  public final Set<String> register(ActionRecord record) {
    Intrinsics.checkNotNull(record, "apolloRecord");

    // Only the first record per key is stored; later ones are merged into it.
    final ActionRecord existing = records.get(record.key());

    if (existing == null) {
      records.put(record.key(), record);
      return EmptyResults.empty();

    } else {
      return existing.collect(record);
    }
  }

  /** Returns all records contained in this registry. */
  public final Collection<ActionRecord> values() {
    return Lists.fromIterable(records.values());
  }
}
