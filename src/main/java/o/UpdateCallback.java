/*
 * Listener that receives timestamped float-array updates and a completion signal.
 */
package o;

public interface UpdateCallback {
    void onComplete();

    void onUpdate(long timestamp, float[] values);
}
