package app;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view a story plays in: showing a story item resets its loader and loads the item's
 * components (StoryItemLoadTask, run on the view's thread).
 */
public final class StoryView extends FrameLayout {
    private final StorylyLoader loader = new StorylyLoader();

    public StoryView(Context context) {
        super(context);
    }

    public StorylyLoader getLoader() {
        return loader;
    }

    public void show(StoryItem storyItem) {
        post(new StoryItemLoadTask(this, storyItem));
    }
}
