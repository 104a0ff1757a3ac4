package o;

import android.view.View;

/**
 * Focus listener that a generated binding hands to its views: each focus change goes back to the
 * binding with the new focus state.
 */
public final class FocusChangeCallback implements View.OnFocusChangeListener {
    final Listener listener;
    final int sourceId;

    public FocusChangeCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        listener.onCallbackFocusChange(hasFocus);
    }

    public interface Listener {
        void onCallbackFocusChange(boolean hasFocus);
    }
}
