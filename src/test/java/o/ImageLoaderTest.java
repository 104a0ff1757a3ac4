package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private static final String IMAGE = "android.resource://com.app.dream11Pro/drawable/transparent";

    /** Lets Glide's background decode finish and its result reach the view on the main thread. */
    private static void awaitImage(ImageView view) throws InterruptedException {
        for (int i = 0; i < 300 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ImageView view() {
        ImageView view = new ImageView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        view.setLayoutParams(new ViewGroup.LayoutParams(8, 8));
        return view;
    }

    @Test
    public void aViewGetsItsImageAndTheLoadIsLoggedUnderItsDescription() throws Exception {
        ImageView view = view();
        view.setContentDescription("banner");
        ImageLoader.loadImage(view, IMAGE, null, null, true, "home", "shown");
        awaitImage(view);
        assertNotNull(view.getDrawable());
        assertEquals("shown: banner", ShadowLog.getLogsForTag("home").get(0).msg);

        // Neither "http" nor a resource URI: no request, the view shows the error drawable.
        ColorDrawable error = new ColorDrawable();
        ImageLoader.loadImage(view, "banner.png", null, error, true, "home", "shown");
        assertEquals(error, view.getDrawable());
    }

    @Test
    public void aFailedRequestIsReportedAndSwallowed() {
        FragmentActivity destroyed = Robolectric.buildActivity(FragmentActivity.class).setup().destroy().get();
        ImageView view = new ImageView(destroyed);
        ImageLoader.load(IMAGE, view);
        assertNull(view.getDrawable());
        // Other failures of the app's start (such as an unreachable games fetch) may be logged too.
        assertTrue(ShadowLog.getLogsForTag("ErrorLogger").stream().anyMatch(log -> log.throwable instanceof IllegalArgumentException));
    }

    @Test
    public void aNullLogFlagThrowsOnlyOnceTheDescriptionChecksPass() throws Exception {
        ImageView undescribed = view();
        ImageLoader.loadAndLog(IMAGE, undescribed, null, "home", "shown");
        awaitImage(undescribed);
        assertNotNull(undescribed.getDrawable());

        // The image is now held in memory, so this load completes inside the call and the loader
        // reports and swallows the unboxing failure.
        ImageView described = view();
        described.setContentDescription("banner");
        ImageLoader.loadAndLog(IMAGE, described, null, "home", "shown");
        assertTrue(ShadowLog.getLogsForTag("ErrorLogger").stream().anyMatch(log -> log.throwable instanceof NullPointerException));
    }
}
