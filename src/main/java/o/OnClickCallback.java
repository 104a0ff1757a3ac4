package o;

import android.view.View;

/**
 * Click listener that a generated binding sets on its views: each click goes back to the binding
 * with the id of the view's callback.
 */
public final class OnClickCallback implements View.OnClickListener {
    final Listener listener;
    final int sourceId;

    public OnClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }
}
