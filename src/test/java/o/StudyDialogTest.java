/*
 * Drives StudyDialog through its questions against a MockWebServer set as the SDK's base URL, so
 * each submitted answer can be read back as JSON. The page helper takes the first child of the
 * dialog's layout, which is the view on screen. The tests cover a submit rule that skips ahead,
 * the final thank-you and auto-close, a persistent question that ignores back and closes without
 * sending, and the mock study's opening rating question.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import internal.Question;
import so.plotline.insights.Modal.PromptModal;
import so.plotline.insights.Modal.RatingView;
import so.plotline.insights.Modal.ThankYouView;

@RunWith(RobolectricTestRunner.class)
public class StudyDialogTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
        SdkState.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a prompt question whose actions array holds the given rule JSON, with a fixed title
     * and button text.
     */
    private static Question prompt(String id, String rules) throws Exception {
        Question question = new Question();
        question.id = id;
        question.type = "PROMPT";
        question.title = "Question " + id;
        question.buttonText = "Next";
        question.actions = new JSONArray(rules);
        return question;
    }

    private static View page(StudyDialog dialog) {
        return ((LinearLayout) dialog.findViewById(R.id.ll_dialog_layout)).getChildAt(0);
    }

    @Test
    public void aSubmitRuleSkipsToItsTargetEachAnswerIsSentAndTheLastShowsTheThankYouThenCloses() throws Exception {
        // There is one response for each answer the flow sends, for q1 and q3.
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // q1's SUBMIT rule, with effect SKIP and platform ANDROID, targets q3, so q2 should never
        // show.
        List<Question> questions = new ArrayList<>(Arrays.asList(
                prompt("q1", "[{\"action\":\"SUBMIT\",\"effect\":\"SKIP\",\"platform\":\"ANDROID\",\"target\":\"q3\"}]"),
                prompt("q2", "[]"),
                prompt("q3", "[]")));

        // As the SDK's mock study opens it (InsightsManager.showMockStudy).
        StudyDialog dialog = StudyDialog.create(activity, "s1", questions, true, "Thanks for your input", false);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("q1", ((PromptModal) page(dialog)).modalItem.id);

        // Finishing q1 sends its answer with isCompleted false and jumps to q3; the body carries
        // the study and question ids and SUBMIT as the answer.
        page(dialog).findViewById(internal.R.id.finish_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("q3", ((PromptModal) page(dialog)).modalItem.id);
        JSONObject first = new JSONObject(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
        assertEquals("s1", first.getString("studyId"));
        assertEquals("q1", first.getString("questionId"));
        assertEquals("SUBMIT", first.getJSONArray("answer").getString(0));
        assertFalse(first.getBoolean("isCompleted"));

        // Finishing the last question sends isCompleted true and swaps in the thank-you view.
        page(dialog).findViewById(internal.R.id.finish_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(dialog) instanceof ThankYouView);
        assertTrue(new JSONObject(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8()).getBoolean("isCompleted"));

        // Advancing the main looper's clock by 1600 ms lets the pending close run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPersistentScreenCantBeCancelledAndClosingItEndsTheStudyUnsent() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Question only = prompt("q1", "[]");
        // A persistent question ignores back, which the next lines check; the campaign flag is set
        // so the test can see closing clear it.
        only.persistent = true;
        SdkState.getInstance().setCampaignActive(true);

        StudyDialog dialog = StudyDialog.create(activity, "s2", new ArrayList<>(Arrays.asList(only)), true, "Thanks", false);
        dialog.show();
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        // The close button ends the study: the dialog goes, the campaign flag clears and the
        // server receives no request.
        page(dialog).findViewById(internal.R.id.close_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(SdkState.getInstance().isCampaignActive());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void theMockStudyShowsItsRatingQuestion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // showMockStudy creates its own dialog, so the test reads it back as the latest dialog.
        InsightsManager.showMockStudy(activity);
        shadowOf(Looper.getMainLooper()).idle();
        StudyDialog dialog = (StudyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(page(dialog) instanceof RatingView);
    }
}
