/*
 * Drives StoryDialog with parsed story JSON: StoriesConfig builds the groups and settings, and the
 * dialog is shown on a set-up activity. The tests then call its click and action methods directly
 * and check the current group and item, the progress bars, the shared showing flag, the recorded
 * journey and the pending events. Two more tests check how a button's redirect action is routed by
 * its platform field.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryDialogTest {
    /**
     * There are three groups, but the last has no items; the test below expects two stories, so
     * the empty group is left out. The g2 item holds a box with a copy-text button, which
     * onStoryAction uses later.
     */
    private static final String STORIES = "{\"storiesData\":["
            + "{\"id\":\"g1\",\"title\":\"Match day\",\"items\":[{\"id\":\"a\",\"duration\":3000},{\"id\":\"b\"}]},"
            + "{\"id\":\"g2\",\"title\":\"Offers\",\"items\":[{\"id\":\"c\",\"content\":{\"type\":\"BOX\",\"children\":"
            + "[{\"type\":\"BUTTON\",\"text\":\"Copy\",\"action\":{\"type\":\"COPY_TEXT\",\"value\":\"{}\"}}]}}]},"
            + "{\"id\":\"empty\",\"items\":[]}],"
            + "\"storySettings\":{\"titleStyle\":{\"textColor\":\"#FFFFFF\"}}}";

    @Test
    public void aStoryGroupOpensAndPagesThroughItsItemsThenTheNextGroupAndClosesAtTheEnd() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoriesConfig config = new StoriesConfig(new JSONObject(STORIES));
        assertTrue(config.hasStories);
        assertEquals(2, config.stories.size());
        boolean[] dismissed = {false};
        Map<String, Integer> positions = new HashMap<>();
        StoryDialog dialog = new StoryDialog(activity, (List) config.stories, 0, config.storySettings, positions, () -> dismissed[0] = true);
        dialog.show();
        // Robolectric's animation runner can't step an animation on a window's root (its parent is no view).
        dialog.getWindow().getDecorView().clearAnimation();
        // Idling the main looper runs the work the dialog posted when shown, so the first item is
        // in place before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SdkState.isStoryShowing());
        assertEquals("a", dialog.currentStoryItem().id);
        assertEquals("Match day", dialog.titleView.getText().toString());
        // There is one progress bar for each item in g1, which has two.
        assertEquals(2, dialog.progressContainer.getChildCount());

        // onResumeClick steps forward from a to b and leaves the first bar full at 100.
        dialog.onResumeClick();
        assertEquals("b", dialog.currentStoryItem().id);
        assertEquals(100, ((ProgressBar) dialog.progressContainer.getChildAt(0)).getProgress());

        // A further step from g1's last item moves to the next group: its item's view is placed in
        // storyFrame and a shown event for g2 is recorded in the user journey.
        dialog.onResumeClick();
        assertEquals("g2", dialog.currentStory().id);
        assertEquals("c", dialog.currentStoryItem().id);
        assertSame(dialog.storyFrame, dialog.currentView.getParent());
        Object shown = UserJourney.events().get(UserJourney.events().size() - 1);
        assertEquals("g2", ((StoryShownEvent) shown).storyId);

        // onPauseClick steps backward, here from g2's first item to group g1.
        dialog.onPauseClick();
        assertEquals("g1", dialog.currentStory().id);

        // After nextStory, onStoryAction closes the dialog: the dismiss callback runs, the showing
        // flag clears and a story_click event is queued.
        dialog.nextStory();
        dialog.onStoryAction();
        assertTrue(dismissed[0]);
        assertFalse(dialog.isShowing());
        assertFalse(SdkState.isStoryShowing());
        assertTrue(SdkState.getInstance().getPendingEvents().stream().anyMatch(e -> e.first.equals("story_click")));
    }

    @Test
    public void anAndroidRedirectButtonHandsItsLinkToTheHostsRedirectHandler() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoriesConfig config = new StoriesConfig(new JSONObject("{\"storiesData\":[{\"id\":\"g\",\"items\":[{\"id\":\"r\",\"content\":"
                + "{\"type\":\"BOX\",\"children\":[{\"type\":\"BUTTON\",\"text\":\"Open\",\"action\":{\"type\":\"REDIRECT\",\"value\":\"app://contests\",\"platform\":\"ANDROID\"}}]}}]}],"
                + "\"storySettings\":{}}"));
        List<String> redirects = new ArrayList<>();
        // The handler is set on the shared SDK state, so the finally block clears it for later
        // tests.
        SdkState.getInstance().setRedirectHandler(redirects::add);
        try {
            StoryDialog dialog = new StoryDialog(activity, (List) config.stories, 0, config.storySettings, new HashMap<>(), () -> {});
            dialog.show();
            dialog.getWindow().getDecorView().clearAnimation();
            shadowOf(Looper.getMainLooper()).idle();
            // With platform ANDROID, the action's value reaches the registered handler unchanged.
            dialog.onStoryAction();
            assertEquals(Arrays.asList("app://contests"), redirects);
        } finally {
            SdkState.getInstance().setRedirectHandler(null);
        }
    }

    @Test
    public void aRedirectButtonWithoutAPlatformClosesTheStory() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // This is the same redirect without a platform field, and acting on it is expected to
        // dismiss the dialog.
        StoriesConfig config = new StoriesConfig(new JSONObject("{\"storiesData\":[{\"id\":\"g\",\"items\":[{\"id\":\"r\",\"content\":"
                + "{\"type\":\"BOX\",\"children\":[{\"type\":\"BUTTON\",\"text\":\"Open\",\"action\":{\"type\":\"REDIRECT\",\"value\":\"https://x.test\"}}]}}]}],"
                + "\"storySettings\":{}}"));
        StoryDialog dialog = new StoryDialog(activity, (List) config.stories, 0, config.storySettings, new HashMap<>(), () -> {});
        dialog.show();
        dialog.getWindow().getDecorView().clearAnimation();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.onStoryAction();
        assertFalse(dialog.isShowing());
    }
}
