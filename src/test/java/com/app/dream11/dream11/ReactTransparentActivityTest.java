/*
 * Checks that two back presses made right after each other pop only one screen: after pushing
 * Home, Wallet and AddCash, the shown text reads Wallet, not Home.
 */
package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReactTransparentActivityTest {

    @Test
    public void aSecondBackWithinASecondIsDropped() {
        ReactTransparentActivity activity = Robolectric.buildActivity(ReactTransparentActivity.class).setup().get();
        activity.navigate(Collections.emptyMap(), "Home", FlipNavigate.PUSH);
        activity.navigate(Collections.emptyMap(), "Wallet", FlipNavigate.PUSH);
        activity.navigate(Collections.emptyMap(), "AddCash", FlipNavigate.PUSH);
        // The shown screen's name is read from the first child of the content frame's first child,
        // and this same view is checked after the presses.
        TextView shown = (TextView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0);

        activity.onBackPressed();
        // No clock time passes between the two presses, so this second press is expected to change
        // nothing.
        activity.onBackPressed();
        assertEquals("Wallet", shown.getText().toString());
    }
}
