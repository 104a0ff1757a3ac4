/*
 * Spreads a fixed gap between grid cells so that every column ends up the same width. Each cell
 * takes a share of the gap on its left and right, based on its column. Top and bottom gaps depend
 * on whether the item is in the first row.
 */
package o;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right 30/10, 20/20 and
            // 10/30. Neighbouring cells sum to 30, and the outer edges also get 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With spanCount 3 and spacing 30, the columns get 0/20, 10/10 and 20/0. Inner gaps
            // still sum to 30, and the outer edges get none.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
