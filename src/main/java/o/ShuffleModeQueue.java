/*
 * Exposes a SessionQueue field through a getter on top of AtomicFile.
 */
package o;

public final class ShuffleModeQueue extends AtomicFile implements MediaSessionImplApi29 {
    private SessionQueue queue;

    public SessionQueue getQueue() {
        return this.queue;
    }
}
