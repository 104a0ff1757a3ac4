/*
 * Forwards a click to the static onCustomViewClicked handler of the bottom sheet given at
 * construction; the clicked view itself is not read.
 */
package app;

import android.view.View;

import com.alralin.ui.bottomsheets.DPayBottomSheet;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final DPayBottomSheet sheet;

    public BottomSheetClickListener(DPayBottomSheet dPayBottomSheet) {
        this.sheet = dPayBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        DPayBottomSheet.onCustomViewClicked(this.sheet);
    }
}
