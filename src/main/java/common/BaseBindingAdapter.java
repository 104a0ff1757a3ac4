package common;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

/**
 * An adapter of one data-bound row (such as a list's footer): subclasses give its layout and bind
 * the row's binding.
 */
public abstract class BaseBindingAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 1;
    }
}
