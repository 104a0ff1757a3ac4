package internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/** One question of a survey flow as its question cards read it. */
public class Question {
    public String id = "";
    /** PROMPT, MCQ_SINGLE_CHOICE, MCQ_MULTIPLE_CHOICE, TEXT, SCALE_NPS or SMILEY_RATING. */
    public String type = "";
    public String title = "";
    public String description = "";
    public String imageUrl = "";
    public int imageWidth;
    public boolean hideClose;
    public int minRating = 1;
    public int maxRating = 5;
    public String lowLabel = "";
    public String highLabel = "";
    public boolean isSmiley;
    public String lowColor = "#E53935";
    public String midColor = "#FB8C00";
    public String highColor = "#43A047";
    /** The smiley scale's options, each {"smiley": "..."}, lowest first. */
    public JSONArray smileys = new JSONArray();
    /** A choice question's options, each {"optionId", "optionText", "icon": {"url", "size"}}. */
    public JSONArray options = new JSONArray();
    public String buttonText = "";
    public String placeholder = "";
    public boolean required;
    /** A study screen's own parts: what it shows above the question, whether it can't be closed
     * (no back key, no tap outside) and its rules (JSON objects "action" (SUBMIT or a skipped
     * answer's id), "effect" (SKIP, END, REDIRECT, TRACK_EVENT, IDENTIFY_USER), "platform", "target"). */
    public o.ScreenContent content;
    public boolean persistent;
    public JSONArray actions = new JSONArray();

    /** The study sheet's preview (InsightsManager.showMockStudy): one rating question. */
    public static List<Question> mockQuestions() {
        Question question = new Question();
        question.id = "mockQuestion";
        question.type = "SCALE_NPS";
        question.title = "How would you rate your experience?";
        List<Question> questions = new ArrayList<>();
        questions.add(question);
        return questions;
    }
}
