/*
 * One-method interface whose implementers are asked to drop their caches.
 */
package o;

public interface Cacheable {
    void dropCaches();
}
