/*
 * Click handler for the skip control of a SmileyRatingModal, forwarding to the modal's static skip
 * method.
 */
package o;

import android.view.View;

import so.plotline.insights.Modal.SmileyRatingModal;

/**
 * Every click passes the modal, dialog and position captured at construction to SmileyRatingModal.skip.
 */
public final class SmileySkipClickListener
implements View.OnClickListener {
    public final SmileyRatingModal modal;
    public final SurveyAnswerListener dialog;
    public final Integer position;

    public SmileySkipClickListener(SmileyRatingModal modal, SurveyAnswerListener dialog, Integer position) {
        this.modal = modal;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not used, and position is passed unchecked, so a null Integer
        // reaches skip as null.
        SmileyRatingModal.skip(this.modal, this.dialog, this.position);
    }
}
