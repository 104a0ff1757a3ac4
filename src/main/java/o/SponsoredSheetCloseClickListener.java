/*
 * Click listener that closes the sheet it was built for by passing that dialog to
 * SponsoredSheetDialog's static dismissDialog.
 */
package o;

import android.view.View;

/** The sponsored sheet's close button: dismisses the sheet. */
public final class SponsoredSheetCloseClickListener implements View.OnClickListener {
    private final SponsoredSheetDialog dialog;

    public SponsoredSheetCloseClickListener(SponsoredSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SponsoredSheetDialog.dismissDialog(dialog);
    }
}
