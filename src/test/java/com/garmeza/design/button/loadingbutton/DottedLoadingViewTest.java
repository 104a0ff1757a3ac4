/*
 * Builds the dotted loading view under Robolectric with a dotsCount attribute and counts its
 * children, one per dot, capped at ten.
 */
package com.garmeza.design.button.loadingbutton;

import static org.junit.Assert.assertEquals;

import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DottedLoadingViewTest {

    @Test
    public void theRowShowsTheDotsItsAttributesAskForAtMostTen() {
        DottedLoadingView five = new DottedLoadingView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.dotsCount, "5").build());
        assertEquals(5, five.getChildCount());

        DottedLoadingView many = new DottedLoadingView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.dotsCount, "12").build());
        // Twelve dots were asked for, but ten are made: the count is clamped to ten, not rejected.
        assertEquals(10, many.getChildCount());
    }
}
