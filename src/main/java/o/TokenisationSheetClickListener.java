/*
 * Click listener tied to one TokenisationBottomSheet that passes every click to that sheet's
 * static handleClick, whichever view was clicked.
 */
package o;

import android.view.View;

import com.alralin.ui.bottomsheets.TokenisationBottomSheet;

public final class TokenisationSheetClickListener implements View.OnClickListener {
    public final TokenisationBottomSheet sheet;

    public TokenisationSheetClickListener(TokenisationBottomSheet tokenisationBottomSheet) {
        this.sheet = tokenisationBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TokenisationBottomSheet.handleClick(this.sheet);
    }
}
