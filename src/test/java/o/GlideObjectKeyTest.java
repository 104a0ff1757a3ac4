/*
 * Checks the Glide key that wraps a single object: keys are equal, with equal hash codes, when
 * their objects are equal. The disk cache key is written as the object's text in Glide's key
 * charset, and a null object is refused when the key is built.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.bumptech.glide.load.Key;
import java.security.MessageDigest;
import org.junit.Test;

public class GlideObjectKeyTest {
    /**
     * Lets the key write itself into a fresh SHA-256 digest, the way Glide builds a disk cache
     * key, and returns the resulting hash.
     */
    private static byte[] digest(Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void keysOfEqualObjectsMatchAndTheCacheKeyIsTheObjectsText() throws Exception {
        assertEquals(new GlideObjectKey("v1"), new GlideObjectKey("v1"));
        assertEquals(new GlideObjectKey("v1").hashCode(), new GlideObjectKey("v1").hashCode());
        assertNotEquals(new GlideObjectKey("v1"), new GlideObjectKey("v2"));
        // The key for the integer 42 hashes the same as the bytes of the text "42", so the
        // object's string form is what gets written.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("42".getBytes(Key.CHARSET)), digest(new GlideObjectKey(42)));
    }

    /**
     * The constructor itself throws on null, so a key with no object can't be created.
     */
    @Test(expected = NullPointerException.class)
    public void aNullObjectIsRefused() {
        new GlideObjectKey(null);
    }
}
