/*
 * Binds each StoryItem to a full-size page built in code and reports that page's events to a
 * StoryController. Each bind sets a touch listener that turns presses into pause and resume calls,
 * finds the item's image through mediaUrl and loads it with Glide; every bind path ends in one
 * onStoryItemReady call.
 */
package o;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

/**
 * The pages of one story group: each item's image, full screen. A tap on the left third goes back,
 * elsewhere forward; holding pauses. The controller hears the item ready once its image has
 * loaded (or failed), at once for an item without one.
 */
public class StoryItemsAdapter extends RecyclerView.Adapter<StoryItemsAdapter.PageHolder> {
    public final FragmentActivity activity;
    public final List<StoryItem> items;
    public final StoryConfig config;
    public final StoryController controller;
    public final StoryGroup group;

    public StoryItemsAdapter(FragmentActivity activity, List<StoryItem> items, StoryConfig config, StoryController controller, StoryGroup group) {
        this.activity = activity;
        this.items = items;
        this.config = config;
        this.controller = controller;
        this.group = group;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every page is the same frame filled by one cropped image, so viewType is not read.
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return new PageHolder(page, image);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        // Set again on each bind, replacing the listener a recycled page had.
        holder.itemView.setOnTouchListener((view, event) -> {
            // Pressing pauses and lifting resumes; a press shorter than 300 ms also counts as a
            // tap split by position: on a 900 px page, x = 250 is under 300, so onPauseClick runs,
            // while x = 600 calls onResumeClick.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                controller.pauseStory();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                controller.resumeStory();
                if (event.getEventTime() - event.getDownTime() < 300L) {
                    if (event.getX() < view.getWidth() / 3f) {
                        controller.onPauseClick();
                    } else {
                        controller.onResumeClick();
                    }
                }
            }
            // Returning true consumes the down event, which the view needs in order to receive the
            // matching up event.
            return true;
        });
        String url = mediaUrl(items.get(position).content);
        // The page is cleared so a recycled page does not keep the previous item's picture, and
        // readiness is posted to run after the bind returns.
        if (url == null) {
            holder.image.setImageDrawable(null);
            holder.itemView.post(controller::onStoryItemReady);
            return;
        }
        // Glide.with(activity) ties the load to the activity's lifecycle; both callbacks return
        // false so Glide still delivers the result to the image view, and a failed load also
        // reports the item ready.
        Glide.with(activity).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                controller.onStoryItemReady();
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                controller.onStoryItemReady();
                return false;
            }
        }).into(holder.image);
    }

    /** The first IMAGE element's url of an item's content. */
    private static String mediaUrl(StoryElement node) {
        if (node == null) {
            return null;
        }
        // Searches depth-first, parent before children: for a TEXT root whose children are a
        // BUTTON and an IMAGE with url u, the result is u; an IMAGE with no url is passed over,
        // but its children are still searched.
        if ("IMAGE".equals(node.type) && node.url != null) {
            return node.url;
        }
        for (StoryElement child : node.children) {
            String url = mediaUrl(child);
            if (url != null) {
                return url;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        PageHolder(FrameLayout page, ImageView image) {
            super(page);
            this.image = image;
        }
    }
}
