package o;

/**
 * Marker interface that adds nothing to AuthData.
 */
public interface StorageMigrationRange extends AuthData {
}
