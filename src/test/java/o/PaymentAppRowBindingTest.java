/*
 * Builds a payment app row view tree by hand with the ids the prepareFontData binding looks up. It
 * checks that bind maps the root, the text view and the nested health views, and that a row
 * without the health block fails with a NullPointerException whose message ends with the missing
 * id's name.
 */
package o;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentAppRowBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets the id before adding the view, so lookups by id on the parent find it.
     */
    private static <V extends View> V add(ViewGroup parent, V view, int id) {
        view.setId(id);
        parent.addView(view);
        return view;
    }

    /**
     * Passing false leaves out viewHealth and its children, so bind has a missing view to report.
     */
    private ConstraintLayout row(boolean withHealth) {
        ConstraintLayout row = new ConstraintLayout(context);
        add(row, new ImageView(context), R.id.app_image_view);
        add(row, new TextView(context), R.id.app_text_view);
        add(row, new View(context), R.id.separator);
        add(row, new View(context), R.id.viewDisablePayment);
        if (withHealth) {
            ConstraintLayout health = add(row, new ConstraintLayout(context), R.id.viewHealth);
            add(health, new ImageView(context), R.id.health_icon);
            add(health, new TextView(context), R.id.health_message);
        }
        return row;
    }

    @Test
    public void bindsTheRowAndItsHealthBlock() {
        ConstraintLayout row = row(true);
        prepareFontData binding = prepareFontData.bind(row);
        assertSame(row, binding.getRoot());
        assertSame(row.findViewById(R.id.app_text_view), binding.textView);
        // The health views are reached through a nested binding held in the cache field.
        assertSame(row.findViewById(R.id.health_message), binding.cache.healthMessage);
    }

    @Test
    public void aMissingViewIsNamed() {
        try {
            prepareFontData.bind(row(false));
            fail();
        } catch (NullPointerException e) {
            // The message is passed so a failure shows it; it must end with the resource name
            // viewHealth.
            assertTrue(e.getMessage(), e.getMessage().endsWith("viewHealth"));
        }
    }
}
