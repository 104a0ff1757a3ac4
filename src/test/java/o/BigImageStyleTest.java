/*
 * Renders BigImageStyle push notifications from extras and inflates the RemoteViews to check text,
 * colours and image visibility. The first test supplies no images. It checks that title markup is
 * stripped, that the summary fills the msg view in place of the short message, and that hex
 * colours reach the title, the message and the background. The second test writes a real PNG to
 * show that a readable big image is visible and that an unreadable path hides it.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
public class BigImageStyleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static View render(Bundle extras) {
        Context context = RuntimeEnvironment.getApplication();
        BigImageStyle style = new BigImageStyle(context, new TemplateRenderer(context, extras), 0, 4);
        // Inflates the RemoteViews under a FrameLayout parent so that views can be found by id.
        return style.getRemoteView().apply(context, new FrameLayout(context));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aBigImagePushShowsItsTitleSummaryAndColoursAndHidesMissingImages() {
        Bundle extras = new Bundle();
        extras.putString("pt_title", "<b>Team</b> locked");
        extras.putString("pt_msg", "short");
        extras.putString("pt_msg_summary", "the longer message");
        extras.putString("pt_title_clr", "#0000FF");
        extras.putString("pt_msg_clr", "#00FF00");
        extras.putString("pt_bg", "#FF0000");

        View view = render(extras);

        assertEquals("Team locked", text(view, R.id.title));
        // When both are given, pt_msg_summary wins over pt_msg for the msg view.
        assertEquals("the longer message", text(view, R.id.msg));
        assertEquals(Color.BLUE, ((TextView) view.findViewById(R.id.title)).getCurrentTextColor());
        assertEquals(Color.GREEN, ((TextView) view.findViewById(R.id.msg)).getCurrentTextColor());
        // The background colour is applied to content_view as a ColorDrawable.
        assertEquals(Color.RED, ((ColorDrawable) view.findViewById(R.id.content_view).getBackground()).getColor());
        // With no image extras at all, both the big image and the large icon are hidden.
        assertEquals(View.GONE, view.findViewById(R.id.big_image).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.large_icon).getVisibility());
    }

    @Test
    public void aBigImageThatLoadsIsShownAndOneThatCannotBeReadIsHidden() throws Exception {
        File image = folder.newFile("big.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);
        Bundle extras = new Bundle();
        extras.putString("pt_big_img", image.toURI().toString());
        assertEquals(View.VISIBLE, render(extras).findViewById(R.id.big_image).getVisibility());

        // The same bundle now points pt_big_img at a file that was never written, and the view
        // falls back to GONE.
        extras.putString("pt_big_img", new File(folder.getRoot(), "absent.png").toURI().toString());
        assertEquals(View.GONE, render(extras).findViewById(R.id.big_image).getVisibility());
    }
}
