package com.garmeza.androidhelpers.adapters;

/**
 * One section of a list: its header rows, then the rows of its child adapter. The headers are the
 * adapters added with addAdapter, shown above the children in the order they were added.
 */
public class HeaderFooterWithChildrenAdapter extends MultiListAdapter {

    private final BaseAdapter childAdapter;
    private int headerCount;

    public HeaderFooterWithChildrenAdapter(BaseAdapter childAdapter) {
        this.childAdapter = childAdapter;
        insertAdapter(childAdapter, 0);
    }

    public BaseAdapter getChildAdapter() {
        return childAdapter;
    }

    @Override
    public void addAdapter(BaseAdapter header) {
        insertAdapter(header, headerCount++);
    }
}
