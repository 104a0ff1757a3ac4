/*
 * Checks that MultiTransformation runs its transformations in order, recycles only the
 * intermediate resources it created, and feeds every step's key into the disk cache digest. Res is
 * a String resource that records whether it was recycled. Append builds a new Res with its suffix
 * added and keeps each one it made, so the test can inspect them afterwards. An empty suffix
 * returns the input object unchanged, which covers a step whose output is the same object as its
 * input.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class MultiTransformationTest {
    static final class Res implements Resource<String> {
        final String value;
        /**
         * Set only by recycle, so the test can tell which resources the chain released.
         */
        boolean recycled;

        Res(String value) {
            this.value = value;
        }

        @Override
        public Class<String> getResourceClass() {
            return String.class;
        }

        @Override
        public String get() {
            return value;
        }

        @Override
        public int getSize() {
            return value.length();
        }

        @Override
        public void recycle() {
            recycled = true;
        }
    }

    /** Appends its suffix; an empty suffix hands back the same resource. */
    static final class Append implements Transformation<String> {
        final String suffix;
        /**
         * Every resource this step created, in creation order; the empty-suffix step never adds to
         * it.
         */
        final List<Res> made = new ArrayList<>();

        Append(String suffix) {
            this.suffix = suffix;
        }

        @Override
        public Resource<String> transform(Context context, Resource<String> resource, int w, int h) {
            if (suffix.isEmpty()) {
                return resource;
            }
            Res res = new Res(resource.get() + suffix);
            made.add(res);
            return res;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest digest) {
            digest.update(suffix.getBytes());
        }
    }

    @Test
    public void appliesInOrderRecyclingOnlyIntermediatesAndKeysOnEveryStep() throws Exception {
        Res input = new Res("a");
        Append b = new Append("b");
        Append same = new Append("");
        Append c = new Append("c");
        MultiTransformation<String> multi = new MultiTransformation<>(b, same, c);

        // The context is null because Append never reads it. Trace: "a" becomes a new "ab", passes
        // through the empty step as the same object, then becomes a new "abc".
        Res out = (Res) multi.transform(null, input, 10, 10);

        assertEquals("abc", out.get());
        // The "ab" from the first step is intermediate, so it must be recycled; the caller's input
        // and the final result must not be.
        assertTrue(b.made.get(0).recycled);
        assertFalse(input.recycled);
        assertFalse(out.recycled);

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        multi.updateDiskCacheKey(digest);
        // The empty step adds no bytes, so feeding "b" and then "c" gives the same digest as a
        // single SHA-256 of "bc".
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("bc".getBytes()), digest.digest());
    }
}
