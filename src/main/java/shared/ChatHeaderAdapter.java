/*
 * Draws the rows of one chat section from a list, letting an ItemBinding choose each row's layout
 * and variable and setting the item into that row's data binding. submitList swaps the source list
 * and moves the change listener onto it when it is observable, so later edits reach the view as
 * ranged notifications. setItemBinding must be called before any row is laid out, because both
 * layout lookup and binding call it without a null check.
 */
package shared;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The rows of one chat section: each item is drawn in the layout its item binding picks and bound
 * to the binding's variable. An observable list keeps the rows in step.
 */
public class ChatHeaderAdapter<T> extends BaseAdapter {

    private List<T> items = new ArrayList<>();
    private ItemBinding<T> itemBinding;

    /**
     * Changes, inserts and removes are passed on with the same positions, so only the affected
     * rows rebind. A move falls back to a full refresh.
     */
    private final ObservableList.OnListChangedCallback<ObservableList<T>> listCallback =
            new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            };

    @SuppressWarnings("unchecked")
    public void submitList(List<? extends T> list) {
        // Detaching from the old list first keeps its later edits from notifying this adapter
        // after it has been replaced.
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).removeOnListChangedCallback(listCallback);
        }
        // A null list gives a count of 0. A non-null list is kept as passed rather than copied.
        items = list == null ? new ArrayList<>() : (List<T>) list;
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).addOnListChangedCallback(listCallback);
        }
        notifyDataSetChanged();
    }

    public void setItemBinding(ItemBinding<T> itemBinding) {
        this.itemBinding = itemBinding;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemLayoutType(int position) {
        // onItemBind must run first, because it lets the binding pick the layout for this
        // particular item. For example, two item types can map to two layouts.
        itemBinding.onItemBind(position, items.get(position));
        return itemBinding.layoutRes();
    }

    @Override
    public void onBindVH(ViewHolder holder, int position) {
        T item = items.get(position);
        // The binding is bound again for this item, because layout lookup may have last bound it
        // for another position, and the variable id can differ per item.
        itemBinding.onItemBind(position, item);
        // A recycled view already carries its binding. Otherwise bind creates one, which stays
        // null if the layout is not a data-binding layout.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding == null) {
            binding = DataBindingUtil.bind(holder.itemView);
        }
        // A row whose layout binds no such variable is left as its layout draws it.
        if (binding != null && binding.setVariable(itemBinding.variableId(), item)) {
            // The bindings are applied now, so the row shows this item before it is drawn.
            binding.executePendingBindings();
        }
    }
}
