package shared;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

/** Makes the adapter that shows one item (a section) of a {@link ChatAdapter}. */
public interface AdapterBindingCallback<T> {
    BaseAdapter getAdapter(T item);
}
