/*
 * Drives the question cards and the card chooser under Robolectric, recording each
 * DialogResultCallback call as a list of question id, index, skipped flag and chosen option ids.
 * The first test covers a single-choice card, which answers with the tapped option after the
 * looper advances and answers as skipped with no items when closed. It then covers a required
 * multi-choice card, whose finish button stays disabled until an option is picked. The second test
 * checks which card ModalContainer builds for each question type.
 */
package so.plotline.insights.Modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import internal.Question;
import internal.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import o.DialogResultCallback;
import o.ModalContainer;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoiceQuestionTest {
    private final List<Object> answers = new ArrayList<>();
    /**
     * Calls are appended in order, so the tests tell each answer apart by its position in the
     * list.
     */
    private final DialogResultCallback callback = (id, index, skipped, items) -> answers.add(Arrays.asList(id, index, skipped, items));

    /**
     * Builds a three-option question; the third option has an icon key whose value is null, so
     * every card built from it must cope with a null icon.
     */
    private static Question question(String id, boolean required) throws Exception {
        Question question = new Question();
        question.id = id;
        question.title = "Pick";
        question.required = required;
        question.buttonText = "Done";
        question.options = new JSONArray("[{\"optionId\":\"a\",\"optionText\":\"A\"},{\"optionId\":\"b\",\"optionText\":\"B\"},"
                + "{\"optionId\":\"c\",\"optionText\":\"C\",\"icon\":null}]");
        return question;
    }

    @Test
    public void aChoiceIsAnsweredWithItsOptionIdsAndARequiredPickHoldsTheFinishButton() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The 0 passed to each card is the question's index, and it comes back as the second
        // element of every answer.
        MultiChoiceModal single = new MultiChoiceModal(activity, 0, Collections.singletonList(question("q1", false)), callback, true);
        ViewGroup singleOptions = single.findViewById(R.id.options_layout);
        assertEquals(3, singleOptions.getChildCount());
        singleOptions.getChildAt(1).findViewById(R.id.ll_option).performClick();
        // Advancing the main looper by 500 ms lets a delayed answer run before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("q1", 0, false, Collections.singletonList("b")), answers.get(0));
        single.findViewById(R.id.close_button).performClick();
        assertEquals(Arrays.asList("q1", 0, true, Collections.emptyList()), answers.get(1));

        // Built with required true, which is what keeps this card's finish button disabled at
        // first.
        ModalQuestionView multi = new ModalQuestionView(activity, 0, Collections.singletonList(question("q2", true)), callback, true);
        ViewGroup options = multi.findViewById(R.id.options_layout);
        TextView finish = multi.findViewById(R.id.finish_button);
        assertFalse(finish.isEnabled());
        // Option c is tapped before option a, yet the answer lists a before c, so picks come back
        // in option order, not tap order.
        options.getChildAt(2).findViewById(R.id.ll_option).performClick();
        options.getChildAt(0).findViewById(R.id.ll_option).performClick();
        assertTrue(finish.isEnabled());
        finish.performClick();
        assertEquals(Arrays.asList("q2", 0, false, Arrays.asList("a", "c")), answers.get(2));
    }

    @Test
    public void aQuestionsTypePicksItsCard() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // All four containers get this same list; the index passed to each one picks which
        // question's type decides the card.
        List<Question> flow = Arrays.asList(question("p", false), question("t", false), question("n", false), question("x", false));
        flow.get(0).type = "PROMPT";
        flow.get(1).type = "TEXT";
        flow.get(2).type = "SCALE_NPS";
        flow.get(3).type = "VIDEO";

        assertTrue(new ModalContainer(activity, 0, flow, callback, true).getView() instanceof PromptModal);
        assertTrue(new ModalContainer(activity, 1, flow, callback, true).getView() instanceof OpenTextModal);
        assertTrue(new ModalContainer(activity, 2, flow, callback, true).getView() instanceof RatingView);
        // A VIDEO question gives no card, so getView returns null.
        assertNull(new ModalContainer(activity, 3, flow, callback, true).getView());
    }
}
