/*
 * Binds a carousel inbox message to a reused list row. The first content item fills the title,
 * message and timestamp, a CTCarouselViewPagerAdapter supplies the pages, and one dot per content
 * item marks the current page. Each bind clears the old dots and removes the page listener left by
 * the previous bind before it adds its own, so nothing from an earlier message stays on a recycled
 * holder. The inner CarouselPageListener shares the dots array and reaches the holder's text views
 * through the static accessors. It rewrites the title, the message and their colours from
 * whichever content item is selected.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.clevertap.android.sdk.inbox.CTCarouselViewPager;
import com.clevertap.android.sdk.inbox.CTCarouselViewPagerAdapter;
import com.clevertap.android.sdk.inbox.CTInboxListViewFragment;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.clevertap.android.sdk.inbox.CTInboxMessageContent;

class CarouselMessageViewHolder extends InboxViewHolder {
    private final TextView titleView;
    private final TextView messageView;
    private final TextView timestampView;
    private final LinearLayout dotsContainer;
    private final CTCarouselViewPager viewPager;
    private final RelativeLayout bodyLayout;
    /**
     * The listener added by the last bind. It is kept so the next bind can detach it; without
     * that, every rebind would stack another listener on the same pager.
     */
    private CarouselPageListener pageListener;

    CarouselMessageViewHolder(View itemView) {
        super(itemView);
        viewPager = itemView.findViewById(R.id.image_carousel_viewpager);
        dotsContainer = itemView.findViewById(R.id.sliderDots);
        titleView = itemView.findViewById(R.id.messageTitle);
        messageView = itemView.findViewById(R.id.messageText);
        timestampView = itemView.findViewById(R.id.timestamp);
        bodyLayout = itemView.findViewById(R.id.body_linear_layout);
    }

    @Override
    void bind(CTInboxMessage message, CTInboxListViewFragment fragment, int position) {
        super.bind(message, fragment, position);
        CTInboxListViewFragment listFragment = getListFragment();
        Context appContext = fragment.getActivity().getApplicationContext();
        // At least one content item is required, because index 0 here and dots[0] below fail on an
        // empty list.
        CTInboxMessageContent content = message.getInboxMessageContents().get(0);
        titleView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        titleView.setText(content.getTitle());
        // Color.parseColor throws IllegalArgumentException on a string it can't parse, such as an
        // empty or malformed value, so every colour string used here must be in a form it accepts,
        // for example "#RRGGBB".
        titleView.setTextColor(Color.parseColor(content.getTitleColor()));
        messageView.setText(content.getMessage());
        messageView.setTextColor(Color.parseColor(content.getMessageColor()));
        if (message.isRead()) {
            unreadIndicator.setVisibility(View.GONE);
        } else {
            unreadIndicator.setVisibility(View.VISIBLE);
        }
        timestampView.setVisibility(View.VISIBLE);
        String timestamp = formatTimestamp(message.getDate());
        timestampView.setText(timestamp);
        // The timestamp is drawn in the title colour, not the message colour.
        timestampView.setTextColor(Color.parseColor(content.getTitleColor()));
        bodyLayout.setBackgroundColor(Color.parseColor(message.getBgColor()));
        // The cast holds only while the pager's parent is a LinearLayout. These params are handed
        // to the adapter so it can size its pages.
        LinearLayout.LayoutParams resParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        CTCarouselViewPagerAdapter adapter = new CTCarouselViewPagerAdapter(appContext, fragment, message, resParams, position);
        viewPager.setAdapter(adapter);
        int length = message.getInboxMessageContents().size();
        // A recycled holder still has the dots of its previous message, so they are removed before
        // a fresh set sized to this message is built.
        if (dotsContainer.getChildCount() > 0) {
            dotsContainer.removeAllViews();
        }
        ImageView[] dots = new ImageView[length];
        addDots(dots, length, appContext, dotsContainer);
        // dots[0] is used right after addDots, so addDots must fill the array with length views.
        // Marking it selected matches the first content item shown above.
        dots[0].setImageDrawable(ResourcesCompat.getDrawable(appContext.getResources(), R.drawable.ct_selected_dot, null));
        // Without this removal, the old listener would keep updating the views with an earlier
        // message's dots and content.
        if (pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        CarouselPageListener listener = new CarouselPageListener(fragment.getActivity().getApplicationContext(), this, dots, message);
        viewPager.addOnPageChangeListener(listener);
        pageListener = listener;
        bodyLayout.setOnClickListener(new InboxItemClickListener(position, message, null, listFragment, viewPager, -1));
        onItemBound(message, position);

    }

    static TextView getTitleView(CarouselMessageViewHolder holder) {
        return holder.titleView;
    }

    static TextView getMessageView(CarouselMessageViewHolder holder) {
        return holder.messageView;
    }

    /**
     * Tracks the pager for one bind. On each page selection it resets every dot to unselected,
     * marks the chosen one, and copies that page's content into the holder. For example, with
     * three items, selecting page 2 clears dots 0 and 1, highlights dot 2, and shows content item
     * 2's title and message.
     */
    class CarouselPageListener implements ViewPager.OnPageChangeListener {

        private final ImageView[] dots;
        /**
         * intent holds the holder whose title and message views are rewritten on each page change.
         */
        private final CarouselMessageViewHolder intent;
        private final Context context;
        private final CTInboxMessage message;

        CarouselPageListener(Context context, CarouselMessageViewHolder holder, ImageView[] dots, CTInboxMessage message) {
            this.context = context;
            intent = holder;
            this.dots = dots;
            this.message = message;
            dots[0].setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ct_selected_dot, null));
        }

        /**
         * Scroll progress is ignored; only the settled page in onPageSelected changes anything.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            ImageView[] dots = this.dots;
            for (ImageView imageView : dots) {
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ct_unselected_dot, null));
            }
            // position indexes both the dots array and the content list. Both were sized from the
            // same content list in bind, so they have the same length.
            this.dots[position].setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ct_selected_dot, null));
            CTInboxMessageContent content = message.getInboxMessageContents().get(position);
            CarouselMessageViewHolder.getTitleView(intent).setText(content.getTitle());
            CarouselMessageViewHolder.getTitleView(intent).setTextColor(Color.parseColor(content.getTitleColor()));
            CarouselMessageViewHolder.getMessageView(intent).setText(content.getMessage());
            CarouselMessageViewHolder.getMessageView(intent).setTextColor(Color.parseColor(content.getMessageColor()));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
