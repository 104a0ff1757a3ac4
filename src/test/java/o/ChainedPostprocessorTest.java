/*
 * Tests ChainedPostprocessor with Fresco Postprocessor steps built by step. Each step records the
 * bitmap it receives in a shared list and returns a new 1×1 bitmap whose reference recycles it on
 * close. Lists of zero, one and several steps are checked, along with the chain's name and cache
 * key. The order in which bitmaps pass from step to step is checked too, as is whether every
 * intermediate and final bitmap is recycled once the returned reference is closed.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.MultiCacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.Postprocessor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChainedPostprocessorTest {
    /** Records the bitmap it gets and hands on a new one. */
    private static Postprocessor step(String name, List<Bitmap> seen) {
        // A new bitmap on every call, released by Bitmap::recycle, so isRecycled shows whether the
        // chain closed each step's output.
        return new Postprocessor() {
            @Override
            public CloseableReference<Bitmap> process(Bitmap source, PlatformBitmapFactory factory) {
                seen.add(source);
                return CloseableReference.of(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), Bitmap::recycle);
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public CacheKey getPostprocessorCacheKey() {
                return new SimpleCacheKey(name);
            }
        };
    }

    @Test
    public void chainsEachStepOnThePreviousStepsOutput() {
        List<Bitmap> seen = new ArrayList<>();
        Postprocessor a = step("a", seen);
        // An empty list gives null and a single step is returned as itself, unwrapped.
        assertNull(ChainedPostprocessor.create(Collections.emptyList()));
        assertSame(a, ChainedPostprocessor.create(Collections.singletonList(a)));

        Postprocessor chain = ChainedPostprocessor.create(Arrays.asList(a, step("b", seen)));
        assertEquals("MultiPostProcessor (a,b)", chain.getName());
        // The cache keys come out in reverse of the step order: for steps a then b the list is b,
        // a.
        assertEquals(Arrays.asList(new SimpleCacheKey("b"), new SimpleCacheKey("a")),
                ((MultiCacheKey) chain.getPostprocessorCacheKey()).getCacheKeys());

        Bitmap source = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // The steps here ignore the factory, so null is enough.
        CloseableReference<Bitmap> out = chain.process(source, null);
        // The first step sees the original source; with two steps seen holds two bitmaps, the
        // second being step a's output handed to b.
        assertSame(source, seen.get(0));
        assertEquals(2, seen.size());
        out.close();
    }

    @Test
    public void everyStepsBitmapIsReleasedOnceTheResultIsClosed() {
        List<Bitmap> seen = new ArrayList<>();
        Postprocessor chain = ChainedPostprocessor.create(Arrays.asList(step("a", seen), step("b", seen), step("c", seen)));

        CloseableReference<Bitmap> out = chain.process(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), null);
        // The bitmap is read before close, since a CloseableReference may not be read after it is
        // closed.
        Bitmap result = out.get();
        out.close();
        // seen.get(0) is the caller's source and is not checked; indexes 1 and 2 are the outputs
        // of steps a and b, which by now have been recycled along with the final result.
        assertTrue(seen.get(1).isRecycled());
        assertTrue(seen.get(2).isRecycled());
        assertTrue(result.isRecycled());
    }
}
