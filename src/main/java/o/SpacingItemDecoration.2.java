/*
 * Sets RecyclerView item offsets so that every item gets the given spacing below it, and the item
 * at adapter position 0 also gets it above.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter((Object) rect, "outRect");
        Intrinsics.checkNotNullParameter((Object) view, "view");
        Intrinsics.checkNotNullParameter((Object) recyclerView, "parent");
        Intrinsics.checkNotNullParameter((Object) state, "state");
        // Only bottom, and top for the first item, are written; left and right offsets stay as the
        // caller supplied them.
        rect.bottom = this.spacing;
        // With spacing 8, the first item gets 8 above and 8 below and each later item 8 below,
        // giving equal 8-pixel gaps between items and at both ends.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.top = this.spacing;
        }
    }
}
