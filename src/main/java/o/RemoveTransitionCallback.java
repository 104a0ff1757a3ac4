package o;

import android.content.Context;

/**
 * Runs when a transition is ready: it comes off the list and the next one is prepared
 * (MediaDownloadHelper.removeAndContinue).
 */
public class RemoveTransitionCallback implements MediaDownloadHelper.Callback2 {
    private final java.util.List<TransitionItem> list;
    private final TransitionItem transition;
    private final Context context;
    private final MediaDownloadHelper.Callback2 callback;

    public RemoveTransitionCallback(java.util.List<TransitionItem> list, TransitionItem transition, Context context, MediaDownloadHelper.Callback2 callback) {
        this.list = list;
        this.transition = transition;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        MediaDownloadHelper.removeAndContinue(list, transition, context, callback);
    }
}
