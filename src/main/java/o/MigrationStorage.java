package o;

/**
 * The storage a MigrationStrategy reads to choose how a migration runs.
 */
public interface MigrationStorage {
}
