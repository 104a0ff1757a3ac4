/*
 * Click handler for one smiley option of a SmileyRatingModal; each click hands the stored modal,
 * option, text view, question, max and answer listener to the modal's static selectOption.
 */
package o;

import android.view.View;
import android.widget.TextView;

import so.plotline.insights.Modal.SmileyRatingModal;

/**
 * All arguments are fixed at construction, so every click on this view reports the same option
 * index, question index, max and position.
 */
public final class SmileyOptionClickListener
implements View.OnClickListener {
    public final SmileyRatingModal modal;
    public final int optionIndex;
    public final TextView textView;
    public final int questionIndex;
    public final int max;
    public final SurveyAnswerListener dialog;
    /**
     * A boxed Integer that the constructor does not check, so it may be null and is passed on as
     * is.
     */
    public final Integer position;

    public SmileyOptionClickListener(SmileyRatingModal modal, int optionIndex, TextView textView, int questionIndex, int max, SurveyAnswerListener dialog, Integer position) {
        this.modal = modal;
        this.optionIndex = optionIndex;
        this.textView = textView;
        this.questionIndex = questionIndex;
        this.max = max;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view argument is ignored; the textView stored at construction goes to
        // selectOption instead.
        SmileyRatingModal.selectOption(this.modal, this.optionIndex, this.textView, this.questionIndex, this.max, this.dialog, this.position);
    }
}
