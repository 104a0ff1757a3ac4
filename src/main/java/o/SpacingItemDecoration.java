/*
 * Adds a fixed gap around RecyclerView items. Every item gets the spacing on its right edge, and
 * only the item at adapter position 0 also gets it on its left. Neighbouring items are therefore
 * separated by one spacing, and the first item is padded on both sides; top and bottom are left
 * untouched.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        outRect.right = this.spacing;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = this.spacing;
        }
    }
}
