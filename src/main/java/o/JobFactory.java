package o;

public final class JobFactory {
    /**
     * The mask is read only at bit 0; all other bits are ignored.
     */
    public static VirtualCursor initMetadata(HoverEvent hoverEvent, int i) {
        // bit 0 of the mask drops the given hover event
        if ((i & 1) != 0) {
            hoverEvent = null;
        }
        return create(hoverEvent);
    }

    /**
     * Builds a new VirtualCursorImpl on every call and passes a null event through.
     */
    public static final VirtualCursor create(HoverEvent hoverEvent) {
        return new VirtualCursorImpl(hoverEvent);
    }
}
