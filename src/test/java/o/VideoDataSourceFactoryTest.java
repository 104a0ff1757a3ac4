/*
 * Checks that two VideoDataSourceFactory instances build cache-backed data source factories
 * sharing one static downloadCache. The first factory's getValue sets the cache and the second
 * reuses it.
 */
package o;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoDataSourceFactoryTest {

    /**
     * The cache is static and a media3 SimpleCache locks its folder, so it is released and cleared
     * after each test; otherwise a later cache on the same folder would fail to open.
     */
    @After
    public void releaseCache() {
        SimpleCache cache = VideoDataSourceFactory.downloadCache;
        if (cache != null) {
            cache.release();
            VideoDataSourceFactory.downloadCache = null;
        }
    }

    @Test
    public void factoriesShareOneCacheInTheVideoFolder() {
        Context context = RuntimeEnvironment.getApplication();
        // Reading the lazy value builds the factory and, on first use, the shared cache.
        Object first = new VideoDataSourceFactory(context, "agent").dataSourceFactory.getValue();
        SimpleCache cache = VideoDataSourceFactory.downloadCache;
        assertNotNull(cache);
        Object second = new VideoDataSourceFactory(context, "agent").dataSourceFactory.getValue();
        assertTrue(first instanceof CacheDataSource.Factory);
        assertTrue(second instanceof CacheDataSource.Factory);
        assertSame(cache, VideoDataSourceFactory.downloadCache);
        // The second factory's cache is the very object the first one created.
        assertSame(cache, ((CacheDataSource.Factory) second).getCache());
    }
}
