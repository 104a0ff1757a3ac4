/*
 * Tests the remote views that the push styles build from a renderer holding only a title and a
 * message. Each test builds a style, inflates its RemoteViews into a FrameLayout, and checks the
 * text or visibility of views by id. renderer makes a fresh bundle on each call, so no two styles
 * share extras.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.app.dream11Pro.R;
import com.clevertap.android.pushtemplates.TemplateRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTemplateStylesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private TemplateRenderer renderer() {
        Bundle extras = new Bundle();
        extras.putString("pt_title", "Lineups out");
        extras.putString("pt_msg", "Check the playing XI");
        return new TemplateRenderer(context, extras);
    }

    private View inflate(RemoteViews views) {
        return views.apply(context, new FrameLayout(context));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theTextOnlyStyleShowsTitleAndMessageAndTheViewOnlyStyleHidesTheMessage() {
        View textOnly = inflate(new TextOnlyStyle(context, renderer(), 0, 4).getRemoteView());
        assertEquals("Lineups out", text(textOnly, R.id.title));
        assertEquals("Check the playing XI", text(textOnly, R.id.msg));

        View viewOnly = inflate(new ViewOnlyStyle(context, renderer()).getRemoteView());
        // The view-only style is expected to hide the message view, not just leave it blank.
        assertEquals(View.GONE, viewOnly.findViewById(R.id.msg).getVisibility());
    }

    @Test
    public void theZeroBezelTemplateHidesItsImageWhenThePushHasNone() {
        View view = inflate(new ZeroBezelTemplate(context, renderer()).getRemoteView());

        assertEquals("Lineups out", text(view, R.id.title));
        // With no image in the extras, the big image view is expected to be GONE while the title
        // still shows.
        assertEquals(View.GONE, view.findViewById(R.id.big_image).getVisibility());
    }
}
