package o;

/** Listeners of the story screen. */
public final class StoryListeners {
    private StoryListeners() {
    }

    /** Told when the story screen is dismissed. */
    public interface DismissListener {
        void onDismiss();
    }
}
