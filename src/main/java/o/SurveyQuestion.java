/*
 * Models one survey question and builds lists of them from a JSON array. fromJsonArray reads the
 * required fields of each element, then the optional colour, image, content and flag fields, and
 * collects the questions that parsed. An element with a missing or mistyped required field is
 * dropped, and the rest continue. sampleList returns a fixed single-question list built in code.
 * The colour fields start at hex defaults and are replaced only by values that
 * ColorValidator.isValid accepts.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyQuestion {
    public String questionId;
    public String questionType;
    public String questionText;
    public String description;
    /**
     * Raw JSON arrays as received; their items are not inspected here.
     */
    public JSONArray options;
    public JSONArray onAction;
    public String buttonText;
    public String textPlaceholder;
    /**
     * Boxed, so they can hold null, but fromJsonArray always fills them from required integer
     * keys.
     */
    public Integer scaleRangeStart;
    public Integer scaleRangeEnd;
    public String lowLabel;
    public String highLabel;
    public String imageUrl;
    /**
     * Stays 0 when there is no image or its width cannot be read.
     */
    public int imageWidth;
    public Boolean isMandatory = false;
    public Boolean disableDismiss = false;
    /**
     * Starts as an empty QuestionContent and is replaced only when the JSON carries a non-null
     * content object.
     */
    public QuestionContent content;
    public Boolean isColored = false;
    /**
     * Default colours, used when colouring is off or a supplied colour fails validation.
     */
    public String promoterColor = "#008000";
    public String passiveColor = "#FFA500";
    public String detractorColor = "#FF0000";

    /**
     * Sets only the listed fields; the image, colouring and flag fields keep their declared
     * defaults.
     */
    public SurveyQuestion(String questionId, String questionType, String questionText, String description,
                                JSONArray options, JSONArray onAction, String buttonText,
                                String textPlaceholder, Integer scaleRangeStart, Integer scaleRangeEnd,
                                String lowLabel, String highLabel) {
        this.content = new QuestionContent();
        this.questionId = questionId;
        this.questionType = questionType;
        this.questionText = questionText;
        this.description = description;
        this.options = options;
        this.onAction = onAction;
        this.buttonText = buttonText;
        this.textPlaceholder = textPlaceholder;
        this.scaleRangeStart = scaleRangeStart;
        this.scaleRangeEnd = scaleRangeEnd;
        this.lowLabel = lowLabel;
        this.highLabel = highLabel;
    }

    public static List<SurveyQuestion> fromJsonArray(JSONArray jsonArray) {
        List<SurveyQuestion> consentItems = new ArrayList<>();
        // Each element is parsed inside its own try, so one bad element is logged and skipped
        // without losing the others. The result keeps the surviving elements in input order.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject item = jsonArray.getJSONObject(i);
                String questionId = item.getString("questionId");
                String questionType = item.getString("questionType");
                String questionText = item.getString("questionText");
                String description = item.getString("description");

                JSONArray options = item.getJSONArray("options");
                JSONArray onAction = item.getJSONArray("onAction");

                String buttonText = item.getString("buttonText");
                String textPlaceholder = item.getString("textPlaceholder");
                // Required even for question types that have no scale. getInt fails on a missing
                // key, which drops the element.
                int scaleRangeStart = item.getInt("scaleRangeStart");
                int scaleRangeEnd = item.getInt("scaleRangeEnd");
                String lowLabel = item.getString("lowLabel");
                String highLabel = item.getString("highLabel");
                // Both keys must be present and of the right type, or the element is dropped.
                item.getBoolean("requestPermission");
                item.getInt("maxRecordingTime");

                SurveyQuestion consentItem = new SurveyQuestion(questionId, questionType, questionText,
                        description, options, onAction, buttonText, textPlaceholder, scaleRangeStart,
                        scaleRangeEnd, lowLabel, highLabel);

                // Parse isColored and color fields
                if (item.has("isColored") && item.getBoolean("isColored")) {
                    consentItem.isColored = true;

                    // Each colour is checked on its own, so an invalid promoter colour still lets
                    // valid passive and detractor colours through.
                    if (item.has("promoterColor")) {
                        String promoterColor = item.getString("promoterColor");
                        if (ColorValidator.isValid(promoterColor)) {
                            consentItem.promoterColor = promoterColor;
                        }
                    }

                    if (item.has("passiveColor")) {
                        String passiveColor = item.getString("passiveColor");
                        if (ColorValidator.isValid(passiveColor)) {
                            consentItem.passiveColor = passiveColor;
                        }
                    }

                    if (item.has("detractorColor")) {
                        String detractorColor = item.getString("detractorColor");
                        if (ColorValidator.isValid(detractorColor)) {
                            consentItem.detractorColor = detractorColor;
                        }
                    }
                }

                // Optional image and content
                try {
                    // Failures here are caught locally, so the element is still kept. Because
                    // image and content share this try, an image without a width leaves imageUrl
                    // set, imageWidth at 0 and content unparsed.
                    if (item.has("image") && !item.isNull("image")) {
                        JSONObject image = item.getJSONObject("image");
                        consentItem.imageUrl = image.getString("url");
                        consentItem.imageWidth = image.getInt("width");
                    }

                    if (item.has("content") && !item.isNull("content")) {
                        JSONObject content = item.getJSONObject("content");
                        consentItem.content = new QuestionContent(content);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Optional flags, false when absent
                consentItem.isMandatory = item.optBoolean("isMandatory", false);
                consentItem.disableDismiss = item.optBoolean("disableDismiss", false);

                consentItems.add(consentItem);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return consentItems;
    }

    /**
     * Builds one single-choice question with four options, empty action, button, placeholder and
     * label values, and a scale range of 0 to 0. Any exception during construction yields an empty
     * list.
     */
    public static List<SurveyQuestion> sampleList() {
        List<SurveyQuestion> consentItems = new ArrayList<>();
        try {
            JSONArray options = new JSONArray();

            JSONObject option1 = new JSONObject();
            option1.put("optionId", "option1");
            option1.put("optionText", "Product-Led User Research");
            options.put(option1);

            JSONObject option2 = new JSONObject();
            option2.put("optionId", "option2");
            option2.put("optionText", "Cold calling users");
            options.put(option2);

            JSONObject option3 = new JSONObject();
            option3.put("optionId", "option3");
            option3.put("optionText", "Email Surveys");
            options.put(option3);

            JSONObject option4 = new JSONObject();
            option4.put("optionId", "option4");
            option4.put("optionText", "Something Else");
            options.put(option4);

            consentItems.add(new SurveyQuestion(
                    "question123",
                    "MCQ_SINGLE_CHOICE",
                    "What is the fastest way to get user inputs?",
                    "This will help us improve your experience",
                    options,
                    new JSONArray(),
                    "",
                    "",
                    0,
                    0,
                    "",
                    ""));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return consentItems;
    }
}
