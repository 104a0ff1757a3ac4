/*
 * Renders an AutoCarouselView push template under Robolectric and inflates its RemoteViews into a
 * real view tree. The extras give a summary, a flip interval in milliseconds and three image URIs,
 * one of which names a file that is never created. The assertions check that the flipper holds
 * only the images that loaded, uses the interval and shows the summary.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.app.dream11Pro.R;
import com.clevertap.android.pushtemplates.TemplateRenderer;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoCarouselViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a 4x4 RGB PNG into the JUnit temporary folder and returns its file URI, so image
     * loading reads a real local file and needs no network.
     */
    private String image(String name) throws Exception {
        File file = folder.newFile(name);
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.toURI().toString();
    }

    @Test
    public void theCarouselFlipsThroughTheImagesThatLoadAndSkipsTheOthers() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("pt_msg_summary", "Top picks for tonight");
        extras.putString("pt_flip_interval", "3000");
        extras.putString("pt_img1", image("one.png"));
        // This URI points inside the folder at a file that is never written, so loading it fails
        // and the carousel drops it: three images go in and two children are expected.
        extras.putString("pt_img2", new File(folder.getRoot(), "missing.png").toURI().toString());
        extras.putString("pt_img3", image("three.png"));
        Context context = RuntimeEnvironment.getApplication();

        AutoCarouselView carousel = new AutoCarouselView(context, new TemplateRenderer(context, extras));
        // apply inflates the RemoteViews under a FrameLayout parent so that child views can be
        // looked up by id.
        View view = carousel.getRemoteView().apply(context, new FrameLayout(context));

        ViewFlipper flipper = view.findViewById(R.id.view_flipper);
        assertEquals(2, flipper.getChildCount());
        // The string "3000" from the extras becomes the flipper's interval of 3000 ms.
        assertEquals(3000, flipper.getFlipInterval());
        assertEquals("Top picks for tonight", ((TextView) view.findViewById(R.id.msg)).getText().toString());
    }
}
