/*
 * Callbacks for change notices, for resets, and for updates that carry a VolumeInfo.
 */
package o;

public interface ResourceListener {
    void notifyChanged();

    void reset();

    void reset(VolumeInfo p1);

    void update(VolumeInfo p1);
}
