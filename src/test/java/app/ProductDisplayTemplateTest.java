/*
 * Checks that ProductDisplayTemplate fills its title and message views from the extras pt_title
 * and pt_msg. They are coloured by pt_title_clr and pt_msg_clr, with black where a colour string
 * cannot be parsed. The RemoteViews are applied into a FrameLayout parent so the real TextViews
 * can be read back.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.clevertap.android.pushtemplates.TemplateRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductDisplayTemplateTest {
    @Test
    public void showsTheTitleAndMessageInTheirColoursWithBlackForAnUnreadableOne() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("pt_title", "Mega sale");
        extras.putString("pt_msg", "Join now");
        extras.putString("pt_title_clr", "#FF0000");
        extras.putString("pt_msg_clr", "not a colour");

        ProductDisplayTemplate template = new ProductDisplayTemplate(context, new TemplateRenderer(context, extras), extras);
        View view = template.getRemoteViews().apply(context, new FrameLayout(context));
        TextView title = view.findViewById(R.id.title);
        TextView message = view.findViewById(R.id.msg);
        assertEquals("Mega sale", title.getText().toString());
        assertEquals("Join now", message.getText().toString());
        // #FF0000 parses to Color.RED, while "not a colour" cannot be parsed and falls back to
        // Color.BLACK.
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertEquals(Color.BLACK, message.getCurrentTextColor());
    }
}
