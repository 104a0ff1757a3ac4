package o;

import java.util.List;

/**
 * Starts a postponed transition once its views are laid out: the transition's actions are applied
 * to it in order, then the callback hears that it is ready over the laid-out containers.
 */
public final class PostponeHelper {
    private PostponeHelper() {
    }

    public interface Callback2 {
        void onReady(TransitionTarget transition, List containers);
    }

    public static void run(TransitionTarget transition, List items, Callback2 callback, List containers) {
        for (Object item : items) {
            ((TransitionAction) item).apply(transition);
        }
        callback.onReady(transition, containers);
    }
}
