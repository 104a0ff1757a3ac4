package o;

import org.json.JSONObject;

/**
 * A survey question's optional content block, kept as the survey's JSON gives it (empty when the
 * question has none).
 */
public class QuestionContent {
    public final JSONObject data;

    public QuestionContent() {
        this(new JSONObject());
    }

    public QuestionContent(JSONObject data) {
        this.data = data;
    }
}
