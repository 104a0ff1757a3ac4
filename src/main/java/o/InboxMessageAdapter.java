/*
 * A RecyclerView adapter for inbox messages. Each message's type picks one of four view-type
 * codes, createInboxViewHolder inflates the matching layout into a holder, and binding passes the
 * message, the fragment and the position to that holder's configureWithMessage. Carousel text rows
 * use CarouselMessageViewHolder, and the other three types use library holders. The message list
 * is held by reference, so the adapter always reads its current contents.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.R;
import com.clevertap.android.sdk.inbox.CTInboxListViewFragment;
import com.clevertap.android.sdk.inbox.CTInboxMessage;

import java.util.ArrayList;
import com.clevertap.android.sdk.inbox.CTCarouselImageViewHolder;
import com.clevertap.android.sdk.inbox.CTIconMessageViewHolder;
import com.clevertap.android.sdk.inbox.CTInboxBaseMessageViewHolder;
import com.clevertap.android.sdk.inbox.CTSimpleMessageViewHolder;

public class InboxMessageAdapter extends RecyclerView.Adapter {

    private ArrayList<CTInboxMessage> messages;
    private CTInboxListViewFragment fragment;

    public InboxMessageAdapter(ArrayList<CTInboxMessage> _messages,
                               CTInboxListViewFragment fragment) {
        InboxLog.trace();
        messages = _messages;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // These codes must stay in step with the cases in createInboxViewHolder: 0 simple, 1 icon,
        // 2 carousel text, 3 carousel image.
        switch (messages.get(position).getType()) {
            case SimpleMessage:
                return 0;
            case IconMessage:
                return 1;
            case CarouselMessage:
                return 2;
            case CarouselImageMessage:
                return 3;
        }
        // A type outside the four cases gives -1, which matches no case in createInboxViewHolder,
        // so that method returns null.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInboxViewHolder(parent, viewType);
    }

    public CTInboxBaseMessageViewHolder createInboxViewHolder(ViewGroup parent,
            int viewType) {
        CTInboxBaseMessageViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                // Passing parent with attachToRoot false lets the inflated row take layout params
                // from the RecyclerView without being added to it, since RecyclerView attaches
                // rows itself.
                View simpleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_simple_message_layout,
                        parent, false);
                viewHolder = new CTSimpleMessageViewHolder(simpleView);
                break;
            case 1:
                View iconView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_icon_message_layout,
                        parent, false);
                viewHolder = new CTIconMessageViewHolder(iconView);
                break;
            case 2:
                View carouselView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_carousel_text_layout,
                        parent, false);
                viewHolder = new CarouselMessageViewHolder(carouselView);
                break;
            case 3:
                View carouselImageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_carousel_layout,
                        parent, false);
                viewHolder = new CTCarouselImageViewHolder(carouselImageView);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder created by this adapter is typed as
        // CTInboxBaseMessageViewHolder.
        final CTInboxMessage message = messages.get(position);
        ((CTInboxBaseMessageViewHolder)holder).configureWithMessage(message, fragment,position);
    }

}
