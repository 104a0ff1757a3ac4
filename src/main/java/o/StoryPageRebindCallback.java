/*
 * On each page selection, asks the adapter to rebind that position so the newly selected item's
 * view is refreshed.
 */
package o;

import androidx.viewpager2.widget.ViewPager2;

public class StoryPageRebindCallback extends ViewPager2.OnPageChangeCallback {
  public final StoryItemsAdapter adapter;

  public StoryPageRebindCallback(StoryItemsAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onPageSelected(int position) {
    super.onPageSelected(position);
    adapter.notifyItemChanged(position);
  }
}
