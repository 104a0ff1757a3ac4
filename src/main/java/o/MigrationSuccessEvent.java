/*
 * Wraps six migration measurements in an immutable analytics event, and getProperties flattens
 * them into a string-keyed map tagged StorageMigrationSuccess. Nulls are rejected at construction,
 * so later methods dereference fields freely. equals, hashCode and toString work on the wrapper
 * objects, not their extracted values.
 */
package o;

import app.AnalyticsEvent;
import app.MigratedKeyCount;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class MigrationSuccessEvent implements AnalyticsEvent {
    private final MigratedKeyCount migratedKeyCount;
    private final MigrationDuration migrationDuration;
    private final MigrationPercentage migrationPercentage;
    private final TotalKeyCount totalKeyCount;
    private final TotalStorageKeys totalStorageKeys;
    private final UnMigratedKeys unMigratedKeys;

    /**
     * Each check throws before any field is assigned, so a null argument never yields a partly
     * built event.
     */
    public MigrationSuccessEvent(MigratedKeyCount _migratedKeyCount, MigrationDuration _migrationDuration, MigrationPercentage _migrationPercentage, TotalKeyCount _totalKeyCount, TotalStorageKeys _totalStorageKeys, UnMigratedKeys _unMigratedKeys) {
        Intrinsics.checkNotNullParameter(_migratedKeyCount, "_migratedKeyCount");
        Intrinsics.checkNotNullParameter(_migrationDuration, "_migrationDuration");
        Intrinsics.checkNotNullParameter(_migrationPercentage, "_migrationPercentage");
        Intrinsics.checkNotNullParameter(_totalKeyCount, "_totalKeyCount");
        Intrinsics.checkNotNullParameter(_totalStorageKeys, "_totalStorageKeys");
        Intrinsics.checkNotNullParameter(_unMigratedKeys, "_unMigratedKeys");
        this.migratedKeyCount = _migratedKeyCount;
        this.migrationDuration = _migrationDuration;
        this.migrationPercentage = _migrationPercentage;
        this.totalKeyCount = _totalKeyCount;
        this.totalStorageKeys = _totalStorageKeys;
        this.unMigratedKeys = _unMigratedKeys;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new mutable map is built per call, so callers may modify the result without affecting
        // the event or later calls.
        Map<String, Object> map = (Map) new HashMap();
        // The event name travels inside the property map itself rather than as a separate field.
        map.put("eventName", "StorageMigrationSuccess");
        // Values are read from the wrappers at call time and stored as plain Object.
        map.put("migratedKeyCount", this.migratedKeyCount.getValue());
        map.put("migrationDuration", this.migrationDuration.getMigrationDuration());
        map.put("migrationPercentage", this.migrationPercentage.getValue());
        map.put("totalKeyCount", this.totalKeyCount.getTotalKeyCount());
        map.put("totalStorageKeys", this.totalStorageKeys.getTotalStorageKeys());
        map.put("unMigratedKeys", this.unMigratedKeys.getUnMigratedKeys());
        return map;
    }

    @Override
    public boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here, and the class is
        // final, so no subclass can break symmetry.
        if (!(o1 instanceof MigrationSuccessEvent)) {
            return false;
        }
        MigrationSuccessEvent other = (MigrationSuccessEvent) o1;
        // Intrinsics.areEqual is a null-tolerant equals that compares fields in declaration order
        // and returns at the first mismatch.
        if (!Intrinsics.areEqual(this.migratedKeyCount, other.migratedKeyCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.migrationDuration, other.migrationDuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.migrationPercentage, other.migrationPercentage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalKeyCount, other.totalKeyCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalStorageKeys, other.totalStorageKeys)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unMigratedKeys, other.unMigratedKeys)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the six fields in equals order, so if every field hashed to 1
        // the result is 31^5+31^4+31^3+31^2+31+1 = 29583456, and larger values wrap silently on
        // int overflow.
        return (((((((((this.migratedKeyCount.hashCode() * 31) + this.migrationDuration.hashCode()) * 31) + this.migrationPercentage.hashCode()) * 31) + this.totalKeyCount.hashCode()) * 31) + this.totalStorageKeys.hashCode()) * 31) + this.unMigratedKeys.hashCode();
    }

    @Override
    public String toString() {
        // Labels use the constructor parameter names with underscores, not the property map keys.
        return new StringBuilder("StorageMigrationSuccess(_migratedKeyCount=").append(this.migratedKeyCount).append(", _migrationDuration=").append(this.migrationDuration).append(", _migrationPercentage=").append(this.migrationPercentage).append(", _totalKeyCount=").append(this.totalKeyCount).append(", _totalStorageKeys=").append(this.totalStorageKeys).append(", _unMigratedKeys=").append(this.unMigratedKeys).append(')').toString();
    }
}
