package o;

/**
 * Marker type for states (StorageState extends it); it declares no members.
 */
public interface BaseState {
}
