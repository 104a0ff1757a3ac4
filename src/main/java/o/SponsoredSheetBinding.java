/*
 * Inflates the sponsored sheet layout and holds its root plus the title, description and close
 * views, each looked up once in the constructor so callers read fields instead of searching the
 * tree.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dream11Pro.R;

/** The views of layout storyly_sponsored_sheet. */
public final class SponsoredSheetBinding {
    private final LinearLayout root;
    public final TextView titleView;
    public final TextView descriptionView;
    public final Button closeButton;

    private SponsoredSheetBinding(LinearLayout root) {
        this.root = root;
        this.titleView = root.findViewById(R.id.storyly_sponsored_title);
        this.descriptionView = root.findViewById(R.id.storyly_sponsored_description);
        this.closeButton = root.findViewById(R.id.storyly_sponsored_close);
    }

    public static SponsoredSheetBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a
        // container or dialog itself.
        return new SponsoredSheetBinding((LinearLayout) inflater.inflate(R.layout.storyly_sponsored_sheet, null, false));
    }

    public View getRoot() {
        return root;
    }
}
