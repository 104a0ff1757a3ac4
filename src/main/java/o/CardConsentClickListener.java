/*
 * Click listener that sends every click to the stored CardConsentView's onConsentBoxClicked.
 */
package o;

import android.view.View;

import com.alralin.ui.widgets.CardConsentView;

public final class CardConsentClickListener implements View.OnClickListener {
    public final CardConsentView view;

    public CardConsentClickListener(CardConsentView cardConsentView) {
        this.view = cardConsentView;
    }

    @Override
    public final void onClick(View view) {
        // Uses the stored field, not the clicked view parameter that shares its name.
        this.view.onConsentBoxClicked();
    }
}
