/*
 * Glide cache key around any non-null object. Two keys match when their objects are equal, and the
 * disk key is the object's toString bytes in Glide's key charset.
 */
package o;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;
import java.security.MessageDigest;

public final class GlideObjectKey implements Key {
    private final Object object;

    public GlideObjectKey(Object object) {
        // Rejects null here, so equals, hashCode and toString can dereference object without a
        // check.
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideObjectKey) {
            return this.object.equals(((GlideObjectKey) o).object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Unequal objects with the same toString give the same disk cache key, though their
        // in-memory keys differ.
        messageDigest.update(this.object.toString().getBytes(CHARSET));
    }
}
