/*
 * Tests that the push template builder turns a title-and-message push into a notification whose
 * collapsed and expanded views show that text. The text helper inflates a RemoteViews into a
 * FrameLayout and reads one TextView by id. The builder gets the same extras as the renderer,
 * notification id 7 and a compat builder on the matchalerts channel. The built Notification is
 * then checked for its views and intents.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.app.dream11Pro.R;
import com.clevertap.android.pushtemplates.TemplateRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTemplateBuilderTest {

    private static String text(RemoteViews views, int id) {
        Context context = RuntimeEnvironment.getApplication();
        // RemoteViews must be applied to yield real views; the FrameLayout only serves as the
        // parent for inflation.
        View view = views.apply(context, new FrameLayout(context));
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aProductPushShowsTheProductViewExpandedAndOpensNothingWithoutADeepLink() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("pt_title", "Mega sale");
        extras.putString("pt_msg", "Join now");
        Notification notification = new PushTemplateBuilder(new TemplateRenderer(context, extras), extras)
                .build(context, extras, 7, new NotificationCompat.Builder(context, "matchalerts")).build();

        assertEquals("Mega sale", text(notification.contentView, R.id.title));
        // bigContentView is the expanded layout, where the message is expected.
        assertEquals("Join now", text(notification.bigContentView, R.id.msg));
        // The tap intent doesn't fall back to the launcher, so without wzrk_dl there is none.
        assertNull(notification.contentIntent);
        // No delete intent is expected either.
        assertNull(notification.deleteIntent);
    }
}
