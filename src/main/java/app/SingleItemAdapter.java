package app;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

/**
 * Adapter that always shows a single item.
 */
public abstract class SingleItemAdapter<VH extends BaseAdapter.ViewHolder> extends BaseAdapter {

    @Override
    public final int getCount() {
        return 1;
    }
}
