/*
 * Builds a notification through a minimal BaseNotificationBuilder subclass and checks what the
 * base class sets from the push extras. The subclass supplies a view-action content intent and a
 * plain list-item content view, and it returns null for the big content view and the delete
 * intent. The assertions therefore isolate what the base class does: it strips HTML from the
 * title, uses the subtitle as sub text, parses the small-icon colour from hex, sets auto-cancel
 * and uses the application icon.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.clevertap.android.pushtemplates.TemplateRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseNotificationBuilderTest {

    private static final class Builder extends BaseNotificationBuilder {
        Builder(TemplateRenderer renderer) {
            super(renderer);
        }

        @Override
        protected PendingIntent createContentIntent(Context context, Bundle bundle, int i) {
            // FLAG_IMMUTABLE supplies the mutability flag that recent Android versions require
            // when a PendingIntent is created.
            return PendingIntent.getActivity(context, i, new Intent(Intent.ACTION_VIEW).putExtras(bundle),
                    PendingIntent.FLAG_IMMUTABLE);
        }

        @Override
        protected RemoteViews createBigContentView(Context context, TemplateRenderer renderer) {
            return null;
        }

        @Override
        protected RemoteViews createContentView(Context context, TemplateRenderer renderer) {
            return new RemoteViews(context.getPackageName(), android.R.layout.simple_list_item_1);
        }

        @Override
        protected PendingIntent createDeleteIntent(Context context, Bundle bundle, int i) {
            return null;
        }
    }

    /**
     * BaseNotificationBuilder.build fills the given NotificationCompat.Builder, here with
     * notification id 7 and channel "promotions", and that builder then produces the Notification.
     */
    private static Notification build(Bundle extras) {
        Context context = RuntimeEnvironment.getApplication();
        return new Builder(new TemplateRenderer(context, extras))
                .build(context, extras, 7, new NotificationCompat.Builder(context, "promotions")).build();
    }

    @Test
    public void aPushPayloadBecomesAnAutoCancellingNotificationWithItsTitleAndSubtitle() {
        Bundle extras = new Bundle();
        extras.putString("pt_title", "<b>Deadline</b> soon");
        extras.putString("pt_subtitle", "Match alerts");
        extras.putString("pt_small_icon_clr", "#FF0000");

        Notification notification = build(extras);

        // "<b>Deadline</b> soon" becomes "Deadline soon": the markup is removed and its text is
        // kept.
        assertEquals("Deadline soon", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Match alerts", notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        // The hex string "#FF0000" becomes Color.RED.
        assertEquals(Color.RED, notification.color);
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(RuntimeEnvironment.getApplication().getApplicationInfo().icon, notification.icon);
        // The content view comes from createContentView. The big content view stays null because
        // createBigContentView returned null.
        assertTrue(notification.contentView != null && notification.bigContentView == null);
        assertNull(notification.deleteIntent);
    }

    @Test
    public void withoutAnIconColourTheNotificationIsWhite() {
        Bundle extras = new Bundle();
        extras.putString("pt_title", "Hi");
        // Without pt_small_icon_clr, the colour defaults to white.
        assertEquals(Color.WHITE, build(extras).color);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aMalformedIconColourFailsTheBuild() {
        Bundle extras = new Bundle();
        extras.putString("pt_title", "Hi");
        // "red-ish" is not a valid colour. The failure comes out of the build as
        // IllegalArgumentException instead of falling back to white.
        extras.putString("pt_small_icon_clr", "red-ish");
        build(extras);
    }
}
