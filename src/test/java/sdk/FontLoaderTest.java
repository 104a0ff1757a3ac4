/*
 * Checks how FontLoader downloads and caches fonts, using file: URLs to local files so that no
 * network is needed. loadTypeface delivers the typeface through a callback that the first test
 * waits for by idling the main looper in a polling loop. DownloadFontTask.fetchTypeface is called
 * directly to check what is left in the cache's fonts folder after a failure or a name clash. The
 * last tests cover an empty URL, UrlFileName.split and buildFontQuery.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontLoaderTest {

    @Test
    public void downloadsAFontByItsUrlOnceAndCachesItThere() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = File.createTempFile("font", ".ttf");
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write(new byte[]{0, 1, 0, 0});
        }
        String url = source.toURI().toString();
        // The temporary file's URI serves as the font URL, so the download is a local file read.
        FontConfig font = new FontConfig("", "BOLD", null, url);
        AtomicReference<Typeface> loaded = new AtomicReference<>();
        FontLoader.loadTypeface(context, font, loaded::set);
        // The loop polls up to 100 times at 20 ms, about two seconds, and idles the main looper
        // each time so that a callback posted there can run.
        for (int i = 0; i < 100 && loaded.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(loaded.get());
        // The cache returns the same instance for this FontConfig.
        assertSame(loaded.get(), FontLoader.getCachedTypeface(font));
        File[] kept = new File(context.getCacheDir(), "fonts").listFiles();
        // Exactly one file is left in cacheDir/fonts, the downloaded copy, kept with a .ttf
        // suffix.
        assertEquals(1, kept.length);
        assertTrue(kept[0].getName().endsWith(".ttf"));
    }

    @Test
    public void aFailedDownloadLeavesNoFileInTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File missing = new File(context.getCacheDir(), "Missing-Font.ttf");
        String url = missing.toURI().toString();

        // The source file does not exist, so the fetch returns null.
        assertNull(new FontLoader.DownloadFontTask(context, url, null).fetchTypeface());

        File[] kept = new File(context.getCacheDir(), "fonts").listFiles();
        // The fonts folder exists but is empty, so the failed download leaves no file behind.
        assertEquals(0, kept.length);
    }

    @Test
    public void aCachedFontWhoseNameOnlyBeginsLikeTheRequestedOneIsNotTakenForIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File fonts = new File(context.getCacheDir(), "fonts");
        fonts.mkdirs();
        // Kept from an earlier download of .../Lato-Bold.ttf.
        assertTrue(new File(fonts, "Lato-Bold4242.ttf").createNewFile());
        File source = new File(context.getCacheDir(), "Lato.ttf");
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write(new byte[]{0, 1, 0, 0});
        }

        assertNotNull(new FontLoader.DownloadFontTask(context, source.toURI().toString(), null).fetchTypeface());

        // There are two files, the old one plus a fresh download, which shows the prefix match was
        // not treated as a cache hit.
        assertEquals(2, fonts.listFiles().length);
    }

    @Test
    public void anInvalidFontOrAUrlWithoutAFileNameGivesNothing() {
        // The value starts non-null, so the assertion proves the callback ran and passed null.
        AtomicReference<Typeface> loaded = new AtomicReference<>(Typeface.DEFAULT);
        FontLoader.loadTypeface(RuntimeEnvironment.getApplication(), new FontConfig("", null, null, ""), loaded::set);
        assertNull(loaded.get());
        // A URL that ends in a slash has no file name, so split gives null. Otherwise first is the
        // file name without its extension or query.
        assertNull(UrlFileName.split("https://fonts.example.com/download/"));
        assertEquals("Lato-Bold", UrlFileName.split("https://fonts.example.com/f/Lato-Bold.ttf?v=2").first);
    }

    @Test
    public void queryCarriesOnlyTheGivenOptions() {
        assertEquals("Lato", FontLoader.buildFontQuery("Lato", null, null, null, null));
        // Null options are left out, and with no options the query is just the bare name, with no
        // name= prefix.
        assertEquals("name=Lato&weight=700&italic=1.0&besteffort=true", FontLoader.buildFontQuery("Lato", null, 700, 1f, true));
    }
}
