/*
 * Checks how campaign objects are read from JSON. A Widget takes its id, step or content, time to
 * live and target flag, and the widget type decides whether the step or the content is read. A
 * Study takes its trigger events, user filters and id. Each sets a fixed campaign id, WIDGET or
 * STUDY.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    @Test
    public void theWidgetTypeDecidesWhichPartIsRead() throws JSONException {
        JSONObject step = new JSONObject().put("stepId", "w1");
        Widget widget = new Widget(new JSONObject().put("widgetId", "w").put("clientElementId", "banner")
                .put("widgetStep", step).put("ttl", 60000));
        // With no widgetType given, the step is read.
        assertEquals("WIDGET", widget.campaignId);
        assertEquals("w", widget.entityId);
        assertEquals("w1", widget.widgetStep.step.getString("stepId"));
        assertEquals(60000L, widget.ttl.longValue());
        assertTrue(widget.userFilters.isEmpty());

        JSONObject stories = new JSONObject().put("stories", new JSONArray());
        Widget storyWidget = new Widget(new JSONObject().put("clientElementId", "top")
                .put("widgetType", "STORIES").put("content", stories).put("inTargetGroup", false));
        // A STORIES widget reads its content and leaves widgetStep null.
        assertNull(storyWidget.widgetStep);
        assertEquals(stories, storyWidget.content.content);
        assertEquals(Boolean.FALSE, storyWidget.inTargetGroup);
    }

    @Test
    public void aWidgetWithoutItsElementKeepsItsDefaults() throws JSONException {
        // Without clientElementId, the type stays DEFAULT even though STORIES was given.
        Widget widget = new Widget(new JSONObject().put("widgetType", "STORIES"));
        assertEquals("DEFAULT", widget.widgetType);
        assertEquals(86400000L, widget.ttl.longValue());
    }

    @Test
    public void aStudyReadsItsTriggerEventsFiltersAndId() throws JSONException {
        Study study = new Study(new JSONObject().put("triggerEvents", new JSONArray("[\"Open\"]"))
                .put("userFilters", new JSONArray("[{\"key\":\"k\"}]")).put("studyId", "s9"));
        assertEquals("STUDY", study.campaignId);
        assertEquals("s9", study.entityId);
        // Trigger events come through as a list of strings.
        assertEquals(Arrays.asList("Open"), study.triggerEvents);
        assertEquals(1, study.userFilters.size());
    }
}
