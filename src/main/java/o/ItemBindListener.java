/*
 * Binds each item's view holder through ViewBinder and ignores position and item.
 */
package o;

public final class ItemBindListener implements OnItemBindListener {
  @Override
  public final void onItemBind(ViewHolder viewHolder, int position, Object item) {
    ViewBinder.bind(viewHolder);
  }
}
