package o;

import java.util.List;

/** An adapter showing a list of items, each bound to its row by an item binding. */
public interface BindingItemsAdapter<T> {
    void setItems(List<T> items);

    T getItem(int position);
}
