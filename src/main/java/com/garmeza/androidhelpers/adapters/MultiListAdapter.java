/*
 * Part adapters are kept in an ordered list, and one shared observer stays registered on each part
 * while it is held. insertAdapter, removeAt and updateAll keep that registration in step with the
 * list. Every count, layout lookup and bind walks the parts from the first, adding up their counts
 * to find where a position lands, so each call takes time in proportion to the number of parts.
 */
package com.garmeza.androidhelpers.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One list made of several adapters shown one after another; a position is handed to the adapter
 * it falls in, at its place there. Any change in a part refreshes the whole list.
 */
public class MultiListAdapter extends BaseAdapter {

    /**
     * Order here is display order: a part's rows start after the summed counts of all the parts
     * before it.
     */
    private final List<BaseAdapter> adapters = new ArrayList<>();

    /**
     * A part reports positions in its own numbering, and this observer doesn't shift them by the
     * part's start, so every kind of change becomes a full refresh of the combined list.
     */
    private final RecyclerView.AdapterDataObserver partObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    /** The adapter a list position falls in, and the position inside it. */
    public static final class DecodedPosition {
        public final BaseAdapter adapter;
        public final int position;

        DecodedPosition(BaseAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        public BaseAdapter getAdapter() {
            return adapter;
        }

        public int getPosition() {
            return position;
        }
    }

    public MultiListAdapter(BaseAdapter... parts) {
        for (BaseAdapter part : parts) {
            addAdapter(part);
        }
    }

    public void addAdapter(BaseAdapter adapter) {
        insertAdapter(adapter, adapters.size());
    }

    /**
     * The index is a place in the parts list, not a row position; an index outside 0..size makes
     * the list add throw before the observer is registered.
     */
    public void insertAdapter(BaseAdapter adapter, int index) {
        adapters.add(index, adapter);
        adapter.registerAdapterDataObserver(partObserver);
        notifyDataSetChanged();
    }

    /**
     * Finds the part with equals; a part that isn't held is ignored.
     */
    public void removeAdapter(BaseAdapter adapter) {
        int index = adapters.indexOf(adapter);
        if (index >= 0) {
            removeAt(index);
        }
    }

    public void removeAt(int index) {
        adapters.remove(index).unregisterAdapterDataObserver(partObserver);
        notifyDataSetChanged();
    }

    /** Drops every part, so the parts can be laid anew. */
    public void updateAll() {
        // Unregisters each part before clearing, while the references are still at hand; otherwise
        // a dropped part would keep refreshing this list.
        for (BaseAdapter adapter : adapters) {
            adapter.unregisterAdapterDataObserver(partObserver);
        }
        adapters.clear();
        notifyDataSetChanged();
    }

    /**
     * With part counts 3, 0 and 4, position 5 passes the first part (start becomes 3), passes the
     * empty one, and lands in the third at 5 - 3 = 2; position 7 reaches the end and throws with
     * "position 7 of 7".
     */
    public DecodedPosition getSubAdapterAndDecodedPosition(int position) {
        int start = 0;
        for (BaseAdapter adapter : adapters) {
            int count = adapter.getCount();
            if (position < start + count) {
                return new DecodedPosition(adapter, position - start);
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    @Override
    public int getCount() {
        int count = 0;
        for (BaseAdapter adapter : adapters) {
            count += adapter.getCount();
        }
        return count;
    }

    @Override
    public int getItemLayoutType(int position) {
        DecodedPosition decoded = getSubAdapterAndDecodedPosition(position);
        return decoded.adapter.getItemLayoutType(decoded.position);
    }

    @Override
    public void onBindVH(ViewHolder holder, int position) {
        DecodedPosition decoded = getSubAdapterAndDecodedPosition(position);
        decoded.adapter.onBindVH(holder, decoded.position);
    }
}
