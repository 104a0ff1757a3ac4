package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import o.SurveyAnswerListener;

/**
 * A survey's smiley rating question (type SMILEY_RATING): a row of emoji options. Tapping one
 * marks it selected and, after a short delay that lets the selection show, answers with the
 * option's index (o.SmileyOptionClickListener); the close button skips the question (o.SmileySkipClickListener).
 */
public class SmileyRatingModal extends LinearLayout {
    /** How long a chosen smiley shows as selected before the answer is sent. */
    public static final long SUBMIT_DELAY_MS = 500;

    public final String questionId;

    public SmileyRatingModal(Context context, String questionId) {
        super(context);
        this.questionId = questionId;
    }

    /**
     * The smiley at optionIndex was tapped: its view gets the selected background (the border
     * colour around the option colour), then the answer, the index as a string, is sent.
     */
    public static void selectOption(SmileyRatingModal modal, int optionIndex, TextView optionView, int borderColor, int optionColor, SurveyAnswerListener listener, Integer position) {
        GradientDrawable selected = new GradientDrawable();
        selected.setColor(optionColor);
        selected.setStroke(2, borderColor);
        optionView.setBackground(selected);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            List<String> answers = new ArrayList<>();
            answers.add(String.valueOf(optionIndex));
            listener.onAnswer(modal.questionId, position, Boolean.FALSE, answers);
        }, SUBMIT_DELAY_MS);
    }

    /** Skips the question at position: reported as skipped, with no answers. */
    public static void skip(SmileyRatingModal modal, SurveyAnswerListener listener, Integer position) {
        listener.onAnswer(modal.questionId, position, Boolean.TRUE, new ArrayList());
    }
}
