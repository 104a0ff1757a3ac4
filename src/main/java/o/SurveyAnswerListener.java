package o;

import java.util.List;

/**
 * Told of each answer to a survey question: the question's id, its place in the survey, whether
 * it was skipped (then the answers are empty) and the answers given.
 */
public interface SurveyAnswerListener extends DialogResultCallback {
    void onAnswer(String questionId, Integer position, Boolean skipped, List answers);

    /** The question views report through DialogResultCallback: the same answer, under its other name. */
    @Override
    default void onResult(String text, Integer number, Boolean flag, List<String> items) {
        onAnswer(text, number, flag, items);
    }
}
