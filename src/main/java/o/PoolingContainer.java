/*
 * Single-method interface for objects that expose a no-argument release call.
 */
package o;

public interface PoolingContainer {
    void release();
}
