package o;

import com.apollographql.apollo.cache.normalized.Record;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecordRegistry {

  /** Lookup table taking an {@link Record#key() action record key} to an action record. */
  private final Map<String, Record> records = new LinkedHashMap<>();

  /**
   * Registers a record, or merges it into the record already stored under its key.
   */
  public final Set<String> register(Record record) {
    Intrinsics.checkNotNull(record, "apolloRecord");

    // Only the first record per key is stored; later ones are merged into it.
    final Record existing = records.get(record.key());

    if (existing == null) {
      records.put(record.key(), record);
      return SetsKt.emptySet();

    } else {
      return existing.mergeWith(record);
    }
  }

  /** Returns all records contained in this registry. */
  public final Collection<Record> values() {
    return CollectionsKt.toList(records.values());
  }
}
