package o;

/**
 * accept ignores all five arguments; its result depends only on ListSelectionState.isSelectionHidden().
 */
public final class ListSelectionHidden implements ListSelectionState.Filter {
    @Override
    public final boolean accept(int i, int i2, int i3, int i4, int i5) {
        return ListSelectionState.isSelectionHidden();
    }
}
