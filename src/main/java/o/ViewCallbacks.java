package o;

/** Callbacks of the views built for a story. */
public final class ViewCallbacks {
    private ViewCallbacks() {
    }

    /** Told when a story's button is tapped, with what the button carries. */
    public interface ActionListener {
        void onAction(String ctaText, String platform, String method, String url, String extraPayload, boolean trackClick, boolean closeStory);
    }
}
