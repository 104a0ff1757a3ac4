/*
 * Parses survey questions from JSON with SurveyQuestion.fromJsonArray. An entry with only
 * questionId is dropped. A colour replaces its default only when it is a valid, non-empty colour
 * string on a coloured question, and a missing content object reads as empty data.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurveyQuestionTest {
    /**
     * Fills the full set of fields, so the entries differ only in what each test adds.
     */
    private static JSONObject question(String id) throws Exception {
        return new JSONObject().put("questionId", id).put("questionType", "nps").put("questionText", "q")
                .put("description", "d").put("options", new JSONArray()).put("onAction", new JSONArray())
                .put("buttonText", "b").put("textPlaceholder", "t").put("scaleRangeStart", 0)
                .put("scaleRangeEnd", 10).put("lowLabel", "l").put("highLabel", "h")
                .put("requestPermission", false).put("maxRecordingTime", 0);
    }

    @Test
    public void onlyValidColoursReplaceTheDefaultsAndIncompleteEntriesAreSkipped() throws Exception {
        // Entry 1 has a valid promoter colour and an invalid passive one, entry 2 holds only
        // questionId and is skipped, and entry 3 sets a colour without isColored, which keeps the
        // default #008000.
        JSONArray array = new JSONArray()
                .put(question("1").put("isColored", true).put("promoterColor", "#112233")
                        .put("passiveColor", "not a colour").put("content", new JSONObject().put("k", "v")))
                .put(new JSONObject().put("questionId", "2"))
                .put(question("3").put("promoterColor", "#445566"));
        List<SurveyQuestion> questions = SurveyQuestion.fromJsonArray(array);

        assertEquals(2, questions.size());
        SurveyQuestion coloured = questions.get(0);
        assertTrue(coloured.isColored);
        assertEquals("#112233", coloured.promoterColor);
        assertEquals("#FFA500", coloured.passiveColor);
        assertEquals("v", coloured.content.data.getString("k"));
        assertEquals("3", questions.get(1).questionId);
        assertEquals("#008000", questions.get(1).promoterColor);
        assertEquals(0, questions.get(1).content.data.length());
    }

    @Test
    public void anEmptyColourKeepsTheDefault() throws Exception {
        // An empty string is not taken as a colour, so promoterColor stays #008000.
        List<SurveyQuestion> questions = SurveyQuestion.fromJsonArray(new JSONArray()
                .put(question("1").put("isColored", true).put("promoterColor", "")));

        assertEquals(1, questions.size());
        assertEquals("#008000", questions.get(0).promoterColor);
    }
}
