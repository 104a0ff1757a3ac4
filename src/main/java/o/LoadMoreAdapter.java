/*
 * Wraps a content adapter in a FooterAdapter delegate and forwards counts, layout types, binding
 * and sticky queries to it. It calls a listener when the row threshold positions from the end is
 * bound, which lets callers load more. Changes in the delegate come back through a
 * DataChangeForwarder so this adapter notifies its own observers. An optional footer is added or
 * removed through setFooterAttached.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public class LoadMoreAdapter extends BaseAdapter {

    private BaseAdapter footer;
    /**
     * Distance from the end that triggers the listener. With 20 items and a threshold of 1,
     * binding position 19 fires onLastItem.
     */
    private int threshold = 1;
    private Listener listener;
    private FooterAdapter delegate;

    /**
     * @param content adapter that consist of data to be displayed
     * @param footer adapter that provide a single item to be displayed as footer
     */
    public LoadMoreAdapter(BaseAdapter content, BaseAdapter footer) {
        this.footer = footer;
        delegate = new FooterAdapter(content);
        // Without this registration, changes in the content or the footer would not reach this
        // adapter's observers.
        delegate.registerAdapterDataObserver(createDataObserver());
    }

    public LoadMoreAdapter (BaseAdapter content) {
        this(content, null);
    }

    public void setFooterAttached(boolean attached) {
        // With no footer, as after the one-argument constructor, attaching and detaching do
        // nothing.
        if (footer == null) return;
        if (attached) {
            // The footer-count check keeps the footer from being added a second time.
            if (delegate.getFooterCount() == 0) {
                delegate.addFooter(footer);
            }
        } else {
            delegate.removeFooter(footer);
        }

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public int getItemLayoutType(int position) {
        return delegate.getItemLayoutType(position);
    }

    @Override
    public void onBindVH(BaseAdapter.ViewHolder vh, int position) {
        // The listener fires on every bind of that exact position, so rebinding it calls the
        // listener again. A null listener skips the call.
        if (position == getCount() - threshold && listener != null) {
            listener.onLastItem();
        }
        delegate.onBindVH(vh, position);
    }

    @Override
    public int getCount() {
        return delegate.getCount();
    }

    @Override
    public StickyLevel getStickyLevel(int position) {
        return delegate.getStickyLevel(position);
    }

    @Override
    public boolean shouldShowSticky(int position) {
        return delegate.shouldShowSticky(position);
    }

    private RecyclerView.AdapterDataObserver createDataObserver() {
        return new DataChangeForwarder(this);
    }

    public interface Listener {
        void onLastItem();
    }
}
