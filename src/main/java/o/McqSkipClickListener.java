package o;

import android.view.View;

import so.plotline.insights.Modal.MultipleChoiceQuestionModal;

/**
 * All arguments are fixed at construction, so every click passes the same modal, dialog and
 * position to MultipleChoiceQuestionModal.skip.
 */
public final class McqSkipClickListener
implements View.OnClickListener {
    public final MultipleChoiceQuestionModal modal;
    public final SurveyAnswerListener dialog;
    public final Integer position;

    public McqSkipClickListener(MultipleChoiceQuestionModal modal, SurveyAnswerListener dialog, Integer position) {
        this.modal = modal;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MultipleChoiceQuestionModal.skip(this.modal, this.dialog, this.position);
    }
}
