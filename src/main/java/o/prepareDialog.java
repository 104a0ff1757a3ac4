package o;

import java.util.List;

/**
 * Told of each answer to a survey question: the question's id, its place in the survey, whether
 * it was skipped (then the answers are empty) and the answers given.
 */
public interface prepareDialog {
    void CampaignStorageManager$storage$2(String questionId, Integer position, Boolean skipped, List answers);
}
