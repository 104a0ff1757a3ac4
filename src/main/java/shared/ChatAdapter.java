/*
 * Builds the chat window's list by asking the binding callback for one adapter per section and
 * adding the adapters in the section list's order, with the empty adapter as the only part when
 * there are no sections. submitList swaps the source list and moves the change listener onto it
 * when it is observable, so later edits rebuild the parts. The tooltip flag is kept here for rows
 * to read, and changing it redraws the whole list.
 */
package shared;

import androidx.databinding.ObservableList;

import com.garmeza.androidhelpers.adapters.BaseAdapter;
import com.garmeza.androidhelpers.adapters.MultiListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat window's list: one part per section, made by the callback, in the list's order; the
 * empty adapter shows while there is no section. An observable list keeps the parts in step.
 */
public class ChatAdapter<T> extends MultiListAdapter {

    private final AdapterBindingCallback<T> callback;
    private List<T> sections = new ArrayList<>();
    private BaseAdapter emptyAdapter;
    private boolean showToolTip;

    /**
     * Every kind of change, whatever its range, runs the same full rebuild, so positions and
     * counts are not passed on.
     */
    private final ObservableList.OnListChangedCallback<ObservableList<T>> listCallback =
            new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    relay();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                    relay();
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                    relay();
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                    relay();
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                    relay();
                }
            };

    public ChatAdapter(AdapterBindingCallback<T> callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public void submitList(List<? extends T> list) {
        // Detaching from the old list first keeps its later edits from rebuilding this adapter
        // after it has been replaced.
        if (sections instanceof ObservableList) {
            ((ObservableList<T>) sections).removeOnListChangedCallback(listCallback);
        }
        // A null list is treated as empty, so the empty adapter shows. A non-null list is kept as
        // passed rather than copied, so its later edits show up in the next rebuild.
        sections = list == null ? new ArrayList<>() : (List<T>) list;
        if (sections instanceof ObservableList) {
            ((ObservableList<T>) sections).addOnListChangedCallback(listCallback);
        }
        relay();
    }

    public void setEmptyAdapter(BaseAdapter emptyAdapter) {
        this.emptyAdapter = emptyAdapter;
        relay();
    }

    /** Whether the message rows may show their tooltip (the window turns it off once seen). */
    public void setShowToolTip(boolean showToolTip) {
        // Setting the same value again does nothing, so repeated calls cause no redraw.
        if (this.showToolTip != showToolTip) {
            this.showToolTip = showToolTip;
            notifyDataSetChanged();
        }
    }

    public boolean isShowToolTip() {
        return showToolTip;
    }

    private void relay() {
        updateAll();
        // The callback is asked again for every section on each rebuild. For example, three
        // sections give three calls and three parts.
        for (T section : sections) {
            addAdapter(callback.getAdapter(section));
        }
        // With no sections and no empty adapter set, the list has no parts.
        if (sections.isEmpty() && emptyAdapter != null) {
            addAdapter(emptyAdapter);
        }
    }
}
