package o;

/**
 * Whether the list's selection is hidden, read by its filters (see {@link ListSelectionHidden}).
 */
public final class ListSelectionState {
    private static volatile boolean selectionHidden;

    private ListSelectionState() {
    }

    public static void setSelectionHidden(boolean hidden) {
        selectionHidden = hidden;
    }

    public static boolean isSelectionHidden() {
        return selectionHidden;
    }

    public interface Filter {
        boolean accept(int i, int i2, int i3, int i4, int i5);
    }
}
