/*
 * Attaches a StoryView to a Robolectric activity and gives its loader a listener that records the
 * components it asks for and the start offsets it reports. Each test shows a story and idles the
 * main looper so the queued loading runs. It then reports components loaded by hand and reads the
 * loader's completed flag and pending set.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.StoryComponent;

import static org.robolectric.Shadows.shadowOf;

/** Showing a story in the story view loads its components; the story starts once all are loaded. */
@RunWith(RobolectricTestRunner.class)
public class StoryViewTest {

    /**
     * Components the loader asked to load, in the order asked.
     */
    private final List<StoryComponent> asked = new ArrayList<>();
    /**
     * Offsets passed to onCompleted, one entry for each story start.
     */
    private final List<Long> started = new ArrayList<>();

    private StoryView attachedView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StoryView view = new StoryView(activity);
        activity.setContentView(view);
        // The listener is set after attaching and before any show, so every request made by show
        // reaches it.
        view.getLoader().listener = new StorylyLoader.Listener() {
            @Override
            public void onLoadComponent(StoryComponent component) {
                asked.add(component);
            }

            @Override
            public void onCompleted(long startOffset) {
                started.add(startOffset);
            }
        };
        return view;
    }

    @Test
    public void aStoryStartsOnlyWhenEachOfItsComponentsHasLoaded() {
        StoryView view = attachedView();
        StoryComponent poll = new StoryComponent("c1", "poll");
        StoryComponent quiz = new StoryComponent("c2", "quiz");
        // The null entry is skipped: only the poll and the quiz are asked for, in story order.
        view.show(new StoryItem("s1", new StoryContent(new ArrayList<>(Arrays.asList(poll, null, quiz)))));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(poll, quiz), asked);
        // After the poll alone nothing starts. The quiz completes the set, and the story then
        // starts once, at offset 0, with completed set.
        view.getLoader().onComponentLoaded(poll);
        assertTrue(started.isEmpty());
        view.getLoader().onComponentLoaded(quiz);
        assertEquals(Arrays.asList(0L), started);
        assertTrue(view.getLoader().completed);
    }

    @Test
    public void aStoryOfOnlyEmptyComponentsResetsTheLoaderAndLoadsNothing() {
        StoryView view = attachedView();
        // Forced true so the test can see show clear it.
        view.getLoader().completed = true;
        // A component list holding only null gives nothing to load. The loader resets, leaving
        // completed false and pending empty, and the listener hears nothing, not even onCompleted.
        view.show(new StoryItem("s2", new StoryContent(new ArrayList<>(Arrays.asList((StoryComponent) null)))));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(view.getLoader().completed);
        assertTrue(view.getLoader().pending.isEmpty());
        assertTrue(asked.isEmpty());
        assertTrue(started.isEmpty());
    }
}
