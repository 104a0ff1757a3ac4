/*
 * Checks that ConfigurationClickListener passes every click of the view on to its callback.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationClickListenerTest {
    @Test
    public void eachClickOfTheViewReachesThePanel() {
        // A one-element array serves as a counter the lambda can change, since Java lambdas
        // capture only effectively final locals.
        int[] clicks = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new ConfigurationClickListener(() -> clicks[0]++));

        view.performClick();
        view.performClick();

        assertEquals(2, clicks[0]);
    }
}
