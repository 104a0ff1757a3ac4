/*
 * Renders a BaseTemplate over a given layout resource and the push extras, then inflates the
 * RemoteViews to read its text views. The title comes from pt_title, and the app name view comes
 * from the application label read through the package manager. The test works out the expected
 * name the same way instead of fixing it as a literal.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.dream11Pro.R;
import com.clevertap.android.pushtemplates.TemplateRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseTemplateTest {

    @Test
    public void theBasicTemplateFillsTheHeaderAndTitleOfTheLayoutItIsGiven() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("pt_title", "Contest filling fast");
        // The layout passed in is image_only_big, so the template fills title and app_name in
        // whichever layout it is handed, as long as those ids are present.
        BaseTemplate template = new BaseTemplate(context, PushTemplateRes.layout.image_only_big,
                new TemplateRenderer(context, extras));

        View view = template.getRemoteView().apply(context, new FrameLayout(context));

        assertEquals("Contest filling fast", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(),
                ((TextView) view.findViewById(R.id.app_name)).getText().toString());
    }
}
