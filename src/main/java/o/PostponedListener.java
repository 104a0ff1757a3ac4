/*
 * Forwards the layout notifier's completion to PostponeHelper.run. It passes the transition, items
 * and callback given at construction together with the containers reported on completion; the
 * views map is not used.
 */
package o;

import java.util.HashMap;
import java.util.List;

public final  class PostponedListener implements LayoutNotifier.Listener {
    public final  PostponeHelper.Callback2 callback;
    public final  TransitionTarget transition;
    public final  List items;

    public PostponedListener(TransitionTarget transition,
                             List items,
                             PostponeHelper.Callback2 callback) {
        this.transition = transition;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void onComplete(List containers, HashMap views) {
        PostponeHelper.run(transition, items, callback, containers);
    }
}
