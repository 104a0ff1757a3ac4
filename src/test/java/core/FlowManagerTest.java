/*
 * Drives a FlowManager through a short flow under Robolectric. A MockWebServer is set as the SDK's
 * base URL, so the report sent when a step shows can be read back. Before each test, setup points
 * SdkState at the server and unpauses it. The test then adds a view tagged with the element id to
 * the activity and loads the steps. It switches the current screen to check when an element step
 * shows, what the show report holds, and how the flow moves on and ends.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o.SdkState;

/** A linear flow's steps: a step on an element shows once its screen is up and moves the flow on. */
@RunWith(RobolectricTestRunner.class)
public class FlowManagerTest {
    /**
     * A new server per test, because JUnit makes a fresh instance of the class for each test
     * method; start and stop wrap it.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
        // SdkState is a process-wide singleton, so its base URL and paused flag are set again
        // before every test. url("/") gives the server root, so request paths such as
        // /sdk/flow/save-action reach it unchanged.
        SdkState.getInstance().setBaseUrl(server.url("/").toString());
        SdkState.getInstance().setPaused(false);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a BADGE step with the given id, element id and trigger events, zero delay and no
     * backdrop, holding one TEXT layout with no children. All the keys are set because a step
     * missing even one, such as arrowWidth, is rejected (see StepConfigTest).
     */
    private static JSONObject step(String id, String element, String... events) throws Exception {
        JSONObject layout = new JSONObject().put("offsetX", 0).put("offsetY", 0).put("margin", new JSONArray())
                .put("padding", new JSONArray()).put("width", 100).put("height", 40).put("alignX", "CENTER")
                .put("alignY", "CENTER").put("layoutDirection", "VERTICAL").put("value", "Tap here")
                .put("layoutType", "TEXT").put("layoutWeight", 1).put("layouts", new JSONArray());
        return new JSONObject().put("stepId", id).put("stepType", "BADGE").put("triggerEvents", new JSONArray(events))
                .put("clientElementId", element).put("delay", 0).put("dismissAfter", 0).put("showBackdrop", false)
                .put("backdropColor", "#000000").put("showCloseButton", false).put("closeButtonColor", "#000000")
                .put("position", "TOP").put("transitionIn", "").put("transitionOut", "").put("arrowHeight", 0)
                .put("arrowWidth", 0).put("showAnimation", false).put("layout", layout);
    }

    @Test
    public void anElementStepShowsOnItsScreenAndTheFlowMovesOn() throws Exception {
        // The one queued reply answers the save-action request made when st1 is shown.
        server.enqueue(new MockResponse().setBody("{}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View cta = new View(activity);
        cta.setTag("cta");
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(cta, new FrameLayout.LayoutParams(200, 80));
        // Runs pending main-looper work so the tagged view is attached before the flow looks for
        // it.
        shadowOf(Looper.getMainLooper()).idle();

        FlowManager flow = new FlowManager();
        // The middle entry has only a stepId, so it fails to parse and is dropped. That leaves st1
        // and st2, which is why two steps are expected below.
        flow.load("f1", "s1", new JSONArray().put(step("st1", "cta", "a:Home")).put(new JSONObject().put("stepId", "broken"))
                .put(step("st2", "cta", "a:Cart")));
        assertEquals(2, flow.steps.size());

        // Events only show steps without an element; on another screen the element step waits.
        SdkState.getInstance().setCurrentScreen("a:Cart");
        flow.maybeShow(activity, Collections.singleton("a:Home"), false);
        flow.maybeShow(activity, null, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Neither call showed st1, because it waits for screen a:Home, so the index is still 0.
        assertEquals(0, (int) flow.currentIndex);

        SdkState.getInstance().setCurrentScreen("a:Home");
        flow.maybeShow(activity, null, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Showing st1 on a:Home moves the index from 0 to 1 and records when the flow started.
        assertEquals(1, (int) flow.currentIndex);
        assertTrue(SdkState.getInstance().getFlowStartedAt() > 0);
        // Waits up to five seconds for the show report. A null here would fail on getPath.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/sdk/flow/save-action", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("st1", body.getString("stepId"));
        assertEquals("show", body.getString("actionType"));

        // The same flow loaded again keeps its place; the last step shown ends it.
        flow.load("f1", "s1", new JSONArray().put(step("st1", "cta", "a:Home")));
        // The reload's list holds only st1, yet the current step is still st2 from the first load.
        // So loading the same flow id again does not replace its steps or its position.
        assertEquals("st2", flow.current().stepId);
        flow.advance();
        // st2 was the last of the two steps, so advancing past it leaves no current step.
        assertNull(flow.current());
    }
}
