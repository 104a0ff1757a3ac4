package common;

import android.view.View;

/**
 * The long-click listener a binding gives its view: a long press goes to the binding's handler,
 * whose answer tells whether the press was consumed. sourceId names the view within the binding.
 */
public final class LongClickCallback implements View.OnLongClickListener {
    private final ReactionLongClickHandler handler;
    private final int sourceId;

    public LongClickCallback(ReactionLongClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View view) {
        return handler.onReactionLongClick();
    }

    public interface ReactionLongClickHandler {
        boolean onReactionLongClick();
    }
}
