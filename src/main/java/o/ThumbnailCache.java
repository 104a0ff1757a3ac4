/*
 * Cache of Thumbnail objects with string-keyed lookup, varargs insertion and a flush.
 */
package o;

public interface ThumbnailCache {
    void flush();

    Thumbnail get(String key);

    void put(Thumbnail... thumbnails);
}
