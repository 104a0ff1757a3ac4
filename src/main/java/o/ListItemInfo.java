package o;

/**
 * Where a flow target sits inside a list: the list's id, the row's position and the row item's
 * id ({@link FlowEventKey#toKey}).
 */
public final class ListItemInfo {
    public final String listId;
    public final int position;
    public final String itemId;

    public ListItemInfo(String listId, int position, String itemId) {
        this.listId = listId;
        this.position = position;
        this.itemId = itemId;
    }

    /** A list row is known when there is a list id and a position in it. */
    public static boolean isValid(ListItemInfo info) {
        return info != null && info.listId != null && !info.listId.isEmpty() && info.position >= 0;
    }
}
