package o;

/**
 * The volume that o.ResourceListener resets to or updates with.
 */
public interface VolumeInfo {
}
