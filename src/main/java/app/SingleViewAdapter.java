package app;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

/**
 * {@link com.garmeza.androidhelpers.adapters.BaseAdapter} which displays a single view of the
 * layout type provided in the constructor.
 */
public class SingleViewAdapter extends BaseAdapter {

    /**
     * Returned for every position, since the adapter shows one view.
     */
    private int layoutType;

    /**
     * @param layoutType Type of view that this particular item will display on screen.
     */
    public SingleViewAdapter(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public int getItemLayoutType(int position) {
        return layoutType;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public void onBindVH(ViewHolder holder, int position) {
        // Nothing to bind
    }
}
