package common;

import org.json.JSONObject;

/**
 * Content of a stories widget; empty for other widget types. Kept as the config gives it.
 */
public class WidgetContent {
    public JSONObject content = new JSONObject();

    public WidgetContent() {
    }

    public WidgetContent(JSONObject content) {
        this.content = content;
    }
}
