/*
 * Builds a notification from push-template extras through ContentRenderer and reads back what it
 * would show, under Robolectric. The build helper wraps a TemplateRenderer around the extras and
 * passes the same Bundle to ContentRenderer.build, along with a builder on the "matchalerts"
 * channel. The inflate helper turns each RemoteViews into a real view tree so its TextViews can be
 * read. The push helper supplies the title, message and summary that the assertions compare
 * against. The tests cover the collapsed and expanded text, the tap intent, and how the template
 * id and a deep link change the result.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11Pro.R;
import com.clevertap.android.pushtemplates.TemplateRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentRendererTest {

    private static Notification build(Bundle extras) {
        Context context = RuntimeEnvironment.getApplication();
        // The TemplateRenderer and ContentRenderer.build both read the same extras Bundle, so any
        // key added before build reaches both of them.
        return new ContentRenderer(new TemplateRenderer(context, extras))
                .build(context, extras, 11, new NotificationCompat.Builder(context, "matchalerts")).build();
    }

    private static View inflate(RemoteViews views) {
        Context context = RuntimeEnvironment.getApplication();
        // RemoteViews.apply inflates the layout and replays its recorded actions, such as the text
        // setters, so the returned tree holds the values the renderer set; the FrameLayout only
        // serves as the parent for layout params.
        return views.apply(context, new FrameLayout(context));
    }

    private static Bundle push() {
        Bundle extras = new Bundle();
        extras.putString("pt_title", "Lineups out");
        extras.putString("pt_msg", "Check the playing XI");
        extras.putString("pt_msg_summary", "Both teams have announced their XI");
        return extras;
    }

    @Test
    public void aTemplatePushBecomesANotificationWithBothViewsThatOpensTheApp() {
        Notification notification = build(push());

        View collapsed = inflate(notification.contentView);
        assertEquals("Lineups out", ((TextView) collapsed.findViewById(R.id.title)).getText().toString());
        assertEquals("Check the playing XI", ((TextView) collapsed.findViewById(R.id.msg)).getText().toString());
        // The expanded layout shows pt_msg_summary in the same msg id that shows pt_msg in the
        // collapsed layout.
        View expanded = inflate(notification.bigContentView);
        assertEquals("Both teams have announced their XI", ((TextView) expanded.findViewById(R.id.msg)).getText().toString());
        // A plain template push gets no delete intent.
        assertNull(notification.deleteIntent);

        // The shadow returns the Intent stored when the PendingIntent was created; it must target
        // ReactHomeActivity and carry the push extras, checked here through pt_title.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ReactHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Lineups out", opened.getStringExtra("pt_title"));
    }

    @Test
    public void theTemplateTypeChoosesTheCollapsedViewAndADeepLinkIsOpened() {
        Bundle extras = push();
        // The standard view hides a large icon that the push doesn't have; the text-only view has none.
        assertEquals(View.GONE, inflate(build(extras).contentView).findViewById(R.id.large_icon).getVisibility());
        // pt_id set to text_only switches the collapsed layout, and wzrk_dl turns the tap into a
        // link to open.
        extras.putString("pt_id", "text_only");
        extras.putString("wzrk_dl", "dream11://home");
        Notification textOnly = build(extras);
        assertEquals(View.VISIBLE, inflate(textOnly.contentView).findViewById(R.id.large_icon).getVisibility());

        // With a deep link present, the saved intent is an ACTION_VIEW whose data is that link.
        Intent opened = shadowOf(textOnly.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("dream11://home", opened.getDataString());
    }
}
