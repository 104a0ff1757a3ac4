/*
 * Builds a horizontally paged carousel from the views it is given: a ViewPager2 fills the width,
 * and an optional row of tappable dot indicators sits below it or at the bottom. A page-change
 * callback restyles the dots and re-arms an auto-advance timer. The timer is a Handler posting one
 * shared Runnable that moves to the next page, wrapping to the first. The callback and
 * refreshIndicators share the autoScrolling flag and the last settled position. Attaching to the
 * window restarts pending timer posts, and detaching cancels them.
 */
package so.plotline.insights.FlowViews.Carousel;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import o.CarouselSettings;
import o.ElementConfig;
import o.DrawableUtils;
import o.LayoutUtils;
import o.PlotlineViewPagerAdapter;
import o.R;

public class CarouselView extends RelativeLayout {
    public CarouselSettings settings;
    public LinearLayout indicatorLayout;
    public ImageView[] indicators;
    /**
     * viewPagerId is assigned to the pager so the indicator row can be placed BELOW it by id.
     */
    public int itemCount = 0, viewPagerId = 1001;
    /**
     * Set by onPageScrolled and cleared only in refreshIndicators; while it is true, the scroll
     * callback ignores further position changes.
     */
    public Boolean autoScrolling = false;
    public ViewPager2 viewPager;
    public Handler handler;
    public Runnable autoScrollRunnable;
    public ElementConfig spec;

    public CarouselView(Context context, ElementConfig spec, ArrayList<View> views) {
        super(context);
        this.spec = spec;
        this.settings = spec.carouselSettings;
        // The page count comes from spec.layouts rather than from views, and it sets both the
        // number of dots and the wrap modulus for auto-advance.
        this.itemCount = spec.layouts.size();
        setGravity(Gravity.CENTER);
        viewPager = new ViewPager2(context);
        // One-element array so the anonymous callback can update the last settled position; it
        // starts at selectedIndex, the page the carousel opens on.
        final int[] lastPosition = {settings.selectedIndex};
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager.setId(viewPagerId);
        PlotlineViewPagerAdapter adapter = new PlotlineViewPagerAdapter(views);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(settings.selectedIndex, true);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the first visible page. It differs from the last settled page once a
                // forward swipe settles, or as soon as a backward swipe begins.
                if(position != lastPosition[0] && !autoScrolling) {
                    // Drops any pending auto-advance so the delay restarts from this change.
                    if(handler != null) handler.removeCallbacksAndMessages(null);
                    autoScrolling = true;
                    if(settings.showIndicators) refreshIndicators(position, lastPosition[0], context);
                    lastPosition[0] = position;
                    scheduleAutoScroll();
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Both callbacks schedule the timer, but scheduleAutoScroll removes the runnable
                // before posting, so at most one post stays pending.
                scheduleAutoScroll();
            }
        });
        addView(viewPager);
        if(settings.showIndicators) addIndicators(context);
    }

    public final void addIndicators(Context context) {
        // Skipped when there are no pages or selectedIndex is out of range; for example, 3 pages
        // with selectedIndex 3 gives no dots, and styleIndicator then returns early because
        // indicators stays null.
        if(itemCount == 0 || context == null || settings.selectedIndex >= itemCount) return;
        indicatorLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        // Show indicators right below the ViewPager if an aspect ratio is set and the view is shorter than the screen, else at the bottom
        if(spec.aspectRatio != -1 && getHeight() < LayoutUtils.getScreenHeight(context, 0))
            params.addRule(RelativeLayout.BELOW, viewPagerId);
        else params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorLayout.setLayoutParams(params);
        indicatorLayout.setPadding(0, (int) LayoutUtils.dpToPx(settings.indicatorTopMargin), 0, (int) LayoutUtils.dpToPx(settings.indicatorBottomMargin));
        indicatorLayout.setGravity(Gravity.CENTER);
        indicators = new ImageView[itemCount];
        for(int i=0; i<itemCount; i++) {
            indicators[i] = new ImageView(context);
            indicators[i].setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if(i == settings.selectedIndex) styleIndicator(i, settings.selectedSize, context, settings.selectedColor);
            else styleIndicator(i, settings.unselectedSize, context, settings.unselectedColor);
            final int page = i;
            indicators[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a dot animates to its page; the page-change callback then restyles
                    // the dots.
                    viewPager.setCurrentItem(page, true);
                }
            });
            indicatorLayout.addView(indicators[i]);
        }
        addView(indicatorLayout);
    }

    public final void refreshIndicators(int position, int lastPosition, Context context) {
        // Ignores positions past the last dot; the flag then stays set.
        if(context == null || position >= itemCount) return;
        styleIndicator(position, settings.selectedSize, context, settings.selectedColor);
        styleIndicator(lastPosition, settings.unselectedSize, context, settings.unselectedColor);
        // Clearing the flag lets the scroll callback react to the next page change.
        autoScrolling = false;
    }

    public final void styleIndicator(int position, int size, Context context, String color) {
        if(indicators == null) return;
        // A colour that fails validation falls back to the untinted indicator drawable.
        if(DrawableUtils.isValidColor(color))
            indicators[position].setImageDrawable(DrawableUtils.getTintedDrawable(context, R.drawable.plotline_carousel_indicator, Color.parseColor(color)));
        else indicators[position].setImageDrawable(context.getResources().getDrawable(R.drawable.plotline_carousel_indicator));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicators[position].getLayoutParams();
        layoutParams.height = (int) LayoutUtils.dpToPx(size);
        layoutParams.width = (int) LayoutUtils.dpToPx(size);
        int margin = (int) LayoutUtils.dpToPx(settings.indicatorSpacing);
        // Only dots after the first get a left margin, so spacing appears between dots only; 3
        // dots with 8dp spacing give two 8dp gaps.
        if(position == 0) layoutParams.setMargins(0, 0, 0, 0);
        else layoutParams.setMargins(margin, 0, 0, 0);
        // The params are reassigned so the new size and margin take effect on the next layout.
        indicators[position].setLayoutParams(layoutParams);
    }

    /**
     * Does nothing unless auto-scroll is on with a positive delay. The Handler is created lazily
     * on first use and bound to the calling thread's looper.
     */
    public final void scheduleAutoScroll() {
        if(!settings.autoScroll || settings.autoScrollDelay <= 0) return;

        if (handler == null) {
            handler = new Handler();
        }

        if (autoScrollRunnable == null) {
            autoScrollRunnable = new Runnable() {
                @Override
                public void run() {
                    // Advance to the next page, wrapping around after the last one
                    int currentItem = viewPager.getCurrentItem();
                    // The modulo wraps past the last page; with 4 pages, page 3 advances to 0.
                    viewPager.setCurrentItem((currentItem + 1) % itemCount, true);
                }
            };
        }

        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, settings.autoScrollDelay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The handler exists only if scheduling ran before, so reattaching resumes auto-advance
        // only for carousels that already used it.
        if(handler != null) scheduleAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing every post keeps page changes from running on a detached view.
        if(handler != null) handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

}
