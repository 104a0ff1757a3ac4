/*
 * Joins one content adapter and an ordered list of footer adapters into one list. Positions below
 * the content's count go to the content, and the rest are walked footer by footer. Adding or
 * removing a footer reports its range, and sticky state comes only from the content.
 */
package o;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the content adapter's items followed by the items of each footer adapter added; the
 * content's changes are reported at the same positions here.
 */
public class FooterAdapter extends BaseAdapter {

    private final BaseAdapter content;
    /**
     * Footers show in the order added, and lookups and removal offsets walk this list from the
     * front.
     */
    private final List<BaseAdapter> footers = new ArrayList<>();

    public FooterAdapter(BaseAdapter content) {
        this.content = content;
        content.registerAdapterDataObserver(new DataChangeForwarder(this));
    }

    public int getFooterCount() {
        return footers.size();
    }

    public void addFooter(BaseAdapter footer) {
        // Taken before the add so the inserted range starts right after the current last item;
        // content 3 plus one footer of 2 gives start 5.
        int start = getCount();
        footers.add(footer);
        notifyItemRangeInserted(start, footer.getCount());
    }

    public void removeFooter(BaseAdapter footer) {
        int index = footers.indexOf(footer);
        if (index < 0) {
            return;
        }
        // A footer's first position is the content count plus the counts of the footers before it:
        // content 3 with footers of 2 and 4, removing the second gives 3 + 2 = 5.
        int start = content.getCount();
        for (int i = 0; i < index; i++) {
            start += footers.get(i).getCount();
        }
        footers.remove(index);
        notifyItemRangeRemoved(start, footer.getCount());
    }

    @Override
    public int getCount() {
        int count = content.getCount();
        for (BaseAdapter footer : footers) {
            count += footer.getCount();
        }
        return count;
    }

    @Override
    public int getItemLayoutType(int position) {
        // Example: content 3 with footers of 2 and 4; position 6 gives offset 3, which passes the
        // first footer and lands at offset 1 of the second.
        int contentCount = content.getCount();
        if (position < contentCount) {
            return content.getItemLayoutType(position);
        }
        int offset = position - contentCount;
        for (BaseAdapter footer : footers) {
            if (offset < footer.getCount()) {
                return footer.getItemLayoutType(offset);
            }
            offset -= footer.getCount();
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + getCount());
    }

    @Override
    public void onBindVH(ViewHolder holder, int position) {
        int contentCount = content.getCount();
        if (position < contentCount) {
            content.onBindVH(holder, position);
            return;
        }
        int offset = position - contentCount;
        for (BaseAdapter footer : footers) {
            if (offset < footer.getCount()) {
                footer.onBindVH(holder, offset);
                return;
            }
            offset -= footer.getCount();
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + getCount());
    }

    @Override
    public StickyLevel getStickyLevel(int position) {
        // Footer positions never stick.
        return position < content.getCount() ? content.getStickyLevel(position) : StickyLevel.NONE;
    }

    @Override
    public boolean shouldShowSticky(int position) {
        return position < content.getCount() && content.shouldShowSticky(position);
    }
}
