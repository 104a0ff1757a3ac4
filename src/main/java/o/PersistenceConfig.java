/*
 * Carries one long interval as an immutable value object, and equals, hashCode and toString each
 * derive only from that long.
 */
package o;

/**
 * Configuration for events persistence.
 *
 * @property persistentInterval  The amount of time between each persistence.
 */
public final class PersistenceConfig {
    private final long persistentInterval;

    public PersistenceConfig(long persistentInterval) {
        this.persistentInterval = persistentInterval;
    }

    final public long getPersistentInterval() {
        return this.persistentInterval;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PersistenceConfig)) {
            return false;
        } else {
            PersistenceConfig that = (PersistenceConfig)other;
            if (this.persistentInterval != that.persistentInterval) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the upper and lower 32 bits together, so two configs that equals
        // treats as the same always hash alike.
        return Long.hashCode(this.persistentInterval);
    }

    @Override
    public String toString() {
        // An interval of 5000 prints as EventsPersistenceConfig(persistentInterval=5000).
        return "EventsPersistenceConfig(" + "persistentInterval=" + this.persistentInterval + ')';
    }
}
