/*
 * Exercises the CompositionCache singleton. getInstance returns one shared object, put and get
 * keep only the most recent links and drop the oldest, and loadComposition does nothing for a null
 * or empty link.
 */
package o;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.airbnb.lottie.LottieComposition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompositionCacheTest {
    @Test
    public void sharedCacheKeepsTheTwentyMostRecentLinks() {
        CompositionCache cache = CompositionCache.getInstance();
        assertSame(cache, CompositionCache.getInstance());
        // Twenty-one puts, link0 to link20, are one more than the cache holds, so link0 is the
        // entry evicted.
        for (int i = 0; i <= 20; i++) {
            cache.put("link" + i, new LottieComposition());
        }
        assertNull(cache.get("link0"));
        assertNotNull(cache.get("link20"));
    }

    @Test
    public void emptyLinkLoadsNothingAndNeverCallsBack() {
        // The callback throws, so the test fails if either call ever reaches it.
        CompositionCache.getInstance().loadComposition(RuntimeEnvironment.getApplication(), "",
                () -> { throw new AssertionError("no load expected"); });
        CompositionCache.getInstance().loadComposition(RuntimeEnvironment.getApplication(), null,
                () -> { throw new AssertionError("no load expected"); });
    }
}
