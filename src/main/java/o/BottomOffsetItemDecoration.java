/*
 * RecyclerView decoration that gives every item the same bottom inset, fixed at construction.
 */
package o;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomOffsetItemDecoration extends RecyclerView.ItemDecoration {
    private final int bottomOffset;

    public BottomOffsetItemDecoration(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Only the bottom edge is set; the other edges keep the values the Rect already holds.
        rect.bottom = this.bottomOffset;
    }
}
