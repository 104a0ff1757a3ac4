package so.plotline.insights.Modal;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

import o.SurveyAnswerListener;

/**
 * A survey's multiple-choice question (type MCQ_MULTIPLE_CHOICE). Its close button skips the
 * question ({@link #skip}, o.McqSkipClickListener).
 */
public class MultipleChoiceQuestionModal extends LinearLayout {
    public final String questionId;

    public MultipleChoiceQuestionModal(Context context, String questionId) {
        super(context);
        this.questionId = questionId;
    }

    /** Skips the question at position: reported as skipped, with no answers. */
    public static void skip(MultipleChoiceQuestionModal modal, SurveyAnswerListener listener, Integer position) {
        listener.onAnswer(modal.questionId, position, Boolean.TRUE, new ArrayList());
    }
}
