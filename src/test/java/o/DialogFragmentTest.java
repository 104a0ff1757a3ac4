/*
 * Tests the click listeners of two survey modals against a SurveyAnswerListener that records every
 * callback. Tapping a smiley answers only after the main looper idles for the modal's submit
 * delay. Closing either modal reports a skip with an empty answer list.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import so.plotline.insights.Modal.MultipleChoiceQuestionModal;
import so.plotline.insights.Modal.SmileyRatingModal;

@RunWith(RobolectricTestRunner.class)
public class DialogFragmentTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<Object[]> answers = new ArrayList<>();
    /**
     * Each callback becomes one array in argument order: the id is read at index 0, the position
     * at 1, the skipped flag at 2 and the answers at 3.
     */
    private final SurveyAnswerListener listener = (id, position, skipped, list) -> answers.add(new Object[]{id, position, skipped, list});

    @Test
    public void aTappedSmileyAnswersWithItsIndexOnlyAfterTheSelectionShows() {
        TextView option = new TextView(context);
        // Option 3 is tapped with 2 as the last argument, and the callback below reports position
        // 2 and the option as the text "3".
        new SmileyOptionClickListener(new SmileyRatingModal(context, "q7"), 3, option, 0xFF000000, 0xFFFFFFFF, listener, 2).onClick(option);

        // Nothing is reported when the tap happens.
        assertTrue(answers.isEmpty());
        ShadowLooper.idleMainLooper(SmileyRatingModal.SUBMIT_DELAY_MS, TimeUnit.MILLISECONDS);
        assertEquals(1, answers.size());
        assertEquals("q7", answers.get(0)[0]);
        assertEquals(2, answers.get(0)[1]);
        assertEquals(Boolean.FALSE, answers.get(0)[2]);
        // The chosen option comes back as its number in text form, inside a one-element list.
        assertEquals(Collections.singletonList("3"), answers.get(0)[3]);
    }

    @Test
    public void closingEitherQuestionSkipsItWithNoAnswers() {
        // Passing a null View shows these skip listeners do not read the clicked view.
        new McqSkipClickListener(new MultipleChoiceQuestionModal(context, "mcq"), listener, 0).onClick(null);
        new SmileySkipClickListener(new SmileyRatingModal(context, "smiley"), listener, 1).onClick(null);

        assertEquals("mcq", answers.get(0)[0]);
        assertEquals("smiley", answers.get(1)[0]);
        for (Object[] answer : answers) {
            assertEquals(Boolean.TRUE, answer[2]);
            assertTrue(((List<?>) answer[3]).isEmpty());
        }
    }
}
