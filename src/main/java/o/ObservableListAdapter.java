/*
 * RecyclerView adapter that binds list items through an ItemBinding and, when the list is an
 * ObservableList, turns its change events into matching notify calls. One ListCallback is
 * registered on the current list when items are set or the adapter attaches, and it is removed on
 * detach or replacement. getItemLayoutType asks the binder which layout an item needs, onBindVH
 * then binds the item, and getItemId falls back to the position when no IdProvider is set.
 */
package o;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.lang.ref.WeakReference;
import java.util.List;

public class ObservableListAdapter<T> extends BaseAdapter implements BindingItemsAdapter<T> {
    /**
     * Created once, so every add and remove call refers to the same callback object.
     */
    private final ListCallback<T> listCallback = new ListCallback<>(this);
    private IdProvider<? super T> idProvider;
    private ItemBinding<? super T> binder;
    private List<T> items;
    private RecyclerView recyclerView;

    public void setBinder(ItemBinding<? super T> binder) {
        this.binder = binder;
    }

    public void setItems(List<T> items) {
        // Reassigning the same list is a no-op, with no callback removal and re-adding and no full
        // refresh.
        if (this.items == items) {
            return;
        }

        // The old list is unregistered before the new one is registered, so a replaced list no
        // longer drives notifications.
        if (this.items instanceof ObservableList) {
            ((ObservableList<T>) this.items).removeOnListChangedCallback(listCallback);
        }

        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).addOnListChangedCallback(listCallback);
        }

        this.items = items;
        notifyDataSetChanged();
    }

    public T getItem(int i) {
        return items.get(i);
    }

    public void bindItem(ViewDataBinding binding, T item) {
        if (binder.bind(binding, item)) {
            binding.executePendingBindings();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Registers only on the first attachment, so a second RecyclerView attaching while one is
        // recorded adds no duplicate callback.
        if (this.recyclerView == null && items != null) {
            if (items instanceof ObservableList) {
                ((ObservableList<T>) items).addOnListChangedCallback(listCallback);
            }
        }
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null && items != null) {
            if (items instanceof ObservableList) {
                ((ObservableList<T>) items).removeOnListChangedCallback(listCallback);
            }
        }
        this.recyclerView = null;
    }

    @Override
    public void onBindVH(BaseAdapter.ViewHolder vh, int position) {
        T item = items.get(position);
        ViewDataBinding binding = DataBindingUtil.getBinding(vh.itemView);
        binder.variableId();
        binder.layoutRes();
        bindItem(binding, item); }

    @Override
    public int getItemLayoutType(int position) {
        // onItemBind runs before layoutRes, so the layout returned is the one the binder picked
        // for this position's item.
        binder.onItemBind(position, items.get(position));
        return binder.layoutRes(); }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size(); }

    @Override
    public long getItemId(int position) {
        if (idProvider == null) {
            return position; }
        items.get(position);
        return idProvider.getId(); }

    public interface IdProvider<T> {
        long getId(); }

    /**
     * Holds the adapter weakly so a long-lived list does not keep it reachable. Every handler
     * returns quietly once the adapter is gone, and otherwise it enforces the main thread before
     * notifying.
     */
    static class ListCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        final WeakReference<ObservableListAdapter<T>> adapterRef;

        ListCallback(ObservableListAdapter<T> adapter) {
            adapterRef = new WeakReference<>(adapter); }

        @Override
        public void onChanged(ObservableList sender) {
            ObservableListAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                return; }
            checkMainThread();
            adapter.notifyDataSetChanged(); }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            ObservableListAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                return; }
            checkMainThread();
            adapter.notifyItemRangeChanged(positionStart, itemCount); }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            ObservableListAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                return; }
            checkMainThread();
            adapter.notifyItemRangeInserted(positionStart, itemCount); }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            ObservableListAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                return; }
            checkMainThread();
            // Moves are notified one item at a time: fromPosition 2, toPosition 5 and itemCount 2
            // notify 2→5, then 3→6.
            for (int i = 0; i < itemCount; i++) {
                adapter.notifyItemMoved(fromPosition + i, toPosition + i); } }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            ObservableListAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                return; }
            checkMainThread();
            adapter.notifyItemRangeRemoved(positionStart, itemCount); }
    }

    static void checkMainThread() {
        // Compares the calling thread with the main looper's thread and throws on any other
        // thread, so list changes made from a background thread fail loudly.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("You must only modify the ObservableList on the main " + "thread."); } }
}
