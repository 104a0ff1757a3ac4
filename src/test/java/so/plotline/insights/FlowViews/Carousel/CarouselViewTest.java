/*
 * Builds a CarouselView with three blank pages and carousel settings parsed from JSON, then checks
 * its indicators, paging and auto-scroll. Indicator widths come from selectedSize and
 * unselectedSize in dp, converted with LayoutUtils.dpToPx. A click on an indicator moves the
 * ViewPager to that page, and running the auto-scroll runnable from the last page wraps to page 0.
 * A second test checks that a selectedIndex past the end is held to the last page.
 */
package so.plotline.insights.FlowViews.Carousel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import o.CarouselSettings;
import o.ElementConfig;
import o.LayoutUtils;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarouselViewTest {
    @Test
    public void anIndicatorOpensItsPageAndTheAutoAdvanceWrapsToTheFirst() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ElementConfig spec = new ElementConfig();
        ArrayList<View> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // There is one layout config per page view, so specs and pages line up by index.
            spec.layouts.add(new ElementConfig());
            pages.add(new View(activity));
        }
        spec.carouselSettings = new CarouselSettings(new JSONObject(
                "{\"showIndicators\":true,\"selectedSize\":10,\"unselectedSize\":6,\"selectedColor\":\"#FF0000\","
                        + "\"unselectedColor\":\"not a colour\",\"autoScroll\":true,\"autoScrollDelay\":3000}"));
        CarouselView carousel = new CarouselView(activity, spec, pages);
        activity.setContentView(carousel);

        assertEquals(3, carousel.indicators.length);
        // Indicator 0 is selected at the start, so it is 10 dp wide and the others 6 dp.
        assertEquals((int) LayoutUtils.dpToPx(10), carousel.indicators[0].getLayoutParams().width);
        assertEquals((int) LayoutUtils.dpToPx(6), carousel.indicators[1].getLayoutParams().width);
        carousel.indicators[2].performClick();
        assertEquals(2, carousel.viewPager.getCurrentItem());
        carousel.scheduleAutoScroll();
        // The runnable is run directly instead of waiting out the 3000 ms delay, and from page 2
        // of 3 it goes to page 0.
        carousel.autoScrollRunnable.run();
        assertEquals(0, carousel.viewPager.getCurrentItem());
    }

    @Test
    public void aStartPastTheLastPageOpensOnTheLastPage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ElementConfig spec = new ElementConfig();
        ArrayList<View> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            spec.layouts.add(new ElementConfig());
            pages.add(new View(activity));
        }
        spec.carouselSettings = new CarouselSettings(new JSONObject("{\"showIndicators\":true,\"selectedIndex\":3}"));
        CarouselView carousel = new CarouselView(activity, spec, pages);
        activity.setContentView(carousel);
        // The looper is idled before the item is read; a selectedIndex of 3 with pages 0 to 2 ends
        // on page 2.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, carousel.viewPager.getCurrentItem());
    }
}
