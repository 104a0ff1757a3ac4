package o;

/**
 * Told when an item is bound to a view holder at a position.
 */
public interface OnItemBindListener {
    void onItemBind(ViewHolder viewHolder, int position, Object item);
}
