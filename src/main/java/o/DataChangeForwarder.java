/*
 * Adapter data observer that relays every change notification it receives to one BaseAdapter.
 * LoadMoreAdapter registers it on its footer delegate and passes itself, so changes in the wrapped
 * content reach the wrapper's own observers.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

class DataChangeForwarder extends RecyclerView.AdapterDataObserver {
    /**
     * The adapter that receives every forwarded notification. It is fixed at construction.
     */
    final BaseAdapter adapter;

    DataChangeForwarder(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // A full-change signal becomes a full refresh of the target, so every bound row is
        // rebound.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        // The payload is passed through unchanged so the target can do partial rebinds.
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        // Only the from and to positions are forwarded. itemCount is not passed on to the target.
        adapter.notifyItemMoved(fromPosition, toPosition);
    }
}
