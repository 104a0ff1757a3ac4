/*
 * Checks the rating cards and the thank-you step under Robolectric, recording each callback call
 * in order. The first test fills the title's placeholder from the name attribute in the shared
 * SdkState identity. It then taps the fourth of five scale points and shows that the answer
 * arrives only after the main looper advances. It also shows that closing answers as skipped, and
 * that a thank-you card answers on its own after 1500 ms. The second test shows that a second tap
 * before the delayed send adds no answer. The third shows that a smiley entry with no emoji leaves
 * the later entries' text in place.
 */
package so.plotline.insights.Modal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import internal.Question;
import internal.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import o.DialogResultCallback;
import o.SdkState;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RatingViewTest {
    private final List<Object> answers = new ArrayList<>();
    private final DialogResultCallback callback = (id, index, skipped, items) -> answers.add(Arrays.asList(id, index, skipped, items));

    @Test
    public void aTappedRatingIsAnsweredAfterItShowsAndTheThankYouStepEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This attribute in the shared SdkState identity is what replaces the title's
        // {{user.name}} placeholder.
        SdkState.getInstance().getIdentity().getAttributes().put("name", "Asha");
        Question question = new Question();
        question.id = "q1";
        question.title = "How was it, {{user.name}}?";
        question.lowLabel = "Bad";
        question.highLabel = "Great";
        RatingView view = new RatingView(activity, 0, Collections.singletonList(question), callback, false);

        assertEquals("How was it, Asha?", ((TextView) view.findViewById(R.id.question_text)).getText().toString());
        LinearLayout scale = view.findViewById(R.id.ll_ratings);
        // The question sets no scale, and the view draws five points.
        assertEquals(5, scale.getChildCount());
        // The point at child index 3 answers with the text "4", so answer values count from 1.
        scale.getChildAt(3).performClick();
        // Nothing is recorded right after the tap; the answer waits on the main looper.
        assertEquals(0, answers.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("q1", 0, false, Collections.singletonList("4")), answers.get(0));

        view.findViewById(R.id.close_button).performClick();
        assertEquals(Arrays.asList("q1", 0, true, Collections.emptyList()), answers.get(1));

        // The thank-you card is only built, never tapped. It sends its own answer, with id
        // thankyou, skipped true and null items, once the looper advances 1500 ms.
        new ThankYouView(activity, 2, "Thanks!", callback, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(Arrays.asList("thankyou", 2, true, null), answers.get(2));
    }

    @Test
    public void aSecondTapBeforeTheAnswerIsSentSendsNoSecondAnswer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Question question = new Question();
        question.id = "q1";
        LinearLayout scale = new RatingView(activity, 0, Collections.singletonList(question), callback, false).findViewById(R.id.ll_ratings);

        // Point 4 and then point 2 are tapped before the looper runs; only the first tap's answer
        // is recorded, and only once.
        scale.getChildAt(3).performClick();
        scale.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(Collections.singletonList(Arrays.asList("q1", 0, false, Collections.singletonList("4"))), answers);
    }

    @Test
    public void aSmileyWithoutItsEmojiLeavesTheOthersInPlace() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Question question = new Question();
        // The middle entry is an empty object with no smiley key, yet the third entry's emoji
        // still lands in the third child.
        question.smileys = new JSONArray("[{\"smiley\":\"\\uD83D\\uDE1E\"},{},{\"smiley\":\"\\uD83D\\uDE00\"}]");
        LinearLayout scale = new SmileyRatingView(activity, 0, Collections.singletonList(question), callback, false).findViewById(R.id.ll_ratings);

        assertEquals("\uD83D\uDE00", ((TextView) scale.getChildAt(2)).getText().toString());
    }
}
