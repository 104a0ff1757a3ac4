/*
 * Calls several small callable classes directly and checks the result or side effect each one
 * produces. They are a text tidier, a metadata converter, a task continuation, two click listeners
 * and a typeface listener.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiftedCallsTest {
    @Test
    public void textIsTidied() {
        // Outer blanks are dropped, and inner runs of spaces, newlines and tabs collapse to one
        // space.
        assertEquals("Mega Contest 1", TextTransforms.transform("  Mega \n Contest\t1 "));
        assertNull(TextTransforms.transform(null));
    }

    @Test
    public void sessionMetadataKeepsTheListAsItWas() {
        List<Object> values = new ArrayList<>(Arrays.asList("a", 1));
        CustomMetadata metadata = Session.Defaults.ToMetadataFirst.INSTANCE.invoke(values);
        // The metadata still lists both values after the source list is cleared, so it does not
        // share that list.
        values.clear();
        assertEquals(Arrays.asList("a", 1), metadata.getValues());
    }

    @Test
    public void continuationStartsTheNextJob() throws Exception {
        TaskStarter.setJob(() -> "next");
        Task<?> task = new TaskChainContinuation().then("ignored");
        // Polls up to 500 times at 10 ms, about five seconds, because the task may finish
        // asynchronously.
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            Thread.sleep(10);
        }
        assertEquals("next", task.getResult());
    }

    @Test
    public void clicksRunTheCapturedTransition() {
        List<String> opened = new ArrayList<>();
        View view = new View(RuntimeEnvironment.getApplication());
        // Each listener hands its captured config to its action on click. The list order shows
        // both ran, in call order.
        new ExitClickListener(new performStop.BuildConfig("wallet"), config -> opened.add("exit " + config.screenName)).onClick(view);
        new TransitionClickListener(new ScreenController.BuildConfig("kyc"), config -> opened.add("open " + config.screenName)).onClick(view);
        assertEquals(Arrays.asList("exit wallet", "open kyc"), opened);
    }

    @Test
    public void loadedTypefaceAppliesEachItemThenCallsBack() {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> applied = new ArrayList<>();
        StyleTarget target = (c, item) -> applied.add(item);
        // The typeface passed in is null. Each style item reaches the target first, and then the
        // callback receives the target itself.
        new TypefaceApplyListener(Arrays.asList("bold", "14sp"), target, context, t -> applied.add(t)).onTypefaceLoaded(null);
        assertEquals(Arrays.asList("bold", "14sp", target), applied);
    }
}
