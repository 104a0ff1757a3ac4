package o;

import android.view.View;

/**
 * Click listener that a generated binding hands to its views: each click goes back to the
 * binding with the id of the view's callback.
 */
public final class ClickCallback implements View.OnClickListener {
    final Listener listener;
    final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onCallbackClick(sourceId, view);
    }

    public interface Listener {
        void onCallbackClick(int sourceId, View view);
    }
}
