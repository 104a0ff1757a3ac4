/*
 * Wraps an orientation and reverse-layout flag in a LayoutManagerFactory whose getLayoutManager
 * builds a new LinearLayoutManager from the given RecyclerView's context on each call.
 */
package o;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutManagers {
  public static final LayoutManagerFactory createLayoutManager(int orientation, boolean reverseLayout) {
    return Factory
        .create(orientation, reverseLayout);
  }

  public static final class Factory {
    public static LayoutManagerFactory create(final int orientation, final boolean reverseLayout) {
      return new LayoutManagerFactory() {
        @Override
        public RecyclerView.LayoutManager getLayoutManager(RecyclerView recyclerView) {
          // Orientation is passed through unchecked here; LinearLayoutManager itself rejects
          // values other than HORIZONTAL and VERTICAL.
          return new LinearLayoutManager(recyclerView.getContext(),
              orientation, reverseLayout
          );
        }
      };
    }
  }

  public interface LayoutManagerFactory {
    RecyclerView.LayoutManager getLayoutManager(RecyclerView recyclerView);
  }
}
