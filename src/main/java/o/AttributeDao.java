/*
 * Data-access contract for AttributeRecord entries keyed by string: single and batch lookup, save,
 * and setting int and long values.
 */
package o;

import java.util.List;

public interface AttributeDao {
    AttributeRecord get(String key);

    List<AttributeRecord> getAll(List<String> keys);

    void save(AttributeRecord... records);

    void set(String key, Integer intValue, Long longValue);
}
