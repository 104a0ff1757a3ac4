package o;

/** What a touch-exploration event reports (see TouchExplorationCallback). */
public final class EventPayload {
    private EventPayload() {
    }

    /** One reported item: its label. */
    public static final class Item {
        public final CharSequence label;

        public Item(CharSequence label) {
            this.label = label;
        }
    }
}
