/*
 * Builds each cell in code: a vertical column with a 64dp square thumbnail and a one-line title no
 * wider than it. The list is the caller's own, read directly at every bind and count. A tap
 * creates a StoryDialog over the whole list at the tapped position, passing the adapter's
 * positions map and notifyDataSetChanged as its callback. Every dialog opened from this row
 * therefore works on the same map.
 */
package internal;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.StoryConfig;
import o.StoryDialog;
import o.StoryGroup;
import o.ViewUtils;

/**
 * A row of story groups: each shows its thumbnail with its title under it; a tap opens the story
 * screen at that group, remembering how far each group was watched while the row lives.
 */
public class StoryListAdapter extends RecyclerView.Adapter<StoryListAdapter.Holder> {
    public final List<StoryGroup> items;
    /**
     * Keyed by string, shared by every dialog this adapter opens and never cleared here, so it
     * lasts as long as the adapter.
     */
    public final Map<String, Integer> positions = new HashMap<>();

    public StoryListAdapter(List<StoryGroup> items) {
        this.items = items;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;

        public Holder(LinearLayout view, ImageView thumbnail, TextView title) {
            super(view);
            this.thumbnail = thumbnail;
            this.title = title;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        // The same pixel size fixes the thumbnail square and caps the title width.
        int size = (int) ViewUtils.dpToPx(64);
        int margin = (int) ViewUtils.dpToPx(6);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        item.setLayoutParams(params);
        ImageView thumbnail = new ImageView(parent.getContext());
        // CENTER_CROP fills the square and cuts off the overflow, so thumbnails that are not
        // square keep their aspect ratio.
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(thumbnail, new LinearLayout.LayoutParams(size, size));
        TextView title = new TextView(parent.getContext());
        title.setMaxWidth(size);
        // Single line so long titles don't change the cell height; the max width set above keeps
        // the cell as wide as the thumbnail.
        title.setSingleLine(true);
        item.addView(title);
        return new Holder(item, thumbnail, title);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StoryGroup group = items.get(position);
        holder.title.setText(group.title);
        if (group.thumbnailUrl != null && !group.thumbnailUrl.isEmpty()) {
            ViewUtils.loadImage(group.thumbnailUrl, holder.itemView.getContext(), holder.thumbnail);
        } else {
            // Cleared because holders are reused: without this, a group with no thumbnail would
            // show the image of whichever group last used this holder.
            holder.thumbnail.setImageDrawable(null);
        }
        // The position is read at tap time, not captured at bind, so it follows later moves;
        // during a pending layout it can be RecyclerView.NO_POSITION. Each tap passes a new
        // StoryConfig with its defaults.
        holder.itemView.setOnClickListener(v -> new StoryDialog(v.getContext(), items, holder.getBindingAdapterPosition(),
                new StoryConfig(), positions, this::notifyDataSetChanged).show());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
