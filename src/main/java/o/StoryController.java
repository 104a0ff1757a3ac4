package o;

/**
 * What a story page asks of the screen that plays it: move between items and groups, pause and
 * resume, report the current item ready, run its action, close.
 */
public interface StoryController {
    void nextStory();

    void previousStory();

    void pauseStory();

    void resumeStory();

    void onStoryItemReady();

    void onStoryAction();

    void onCloseClick();

    void onPauseClick();

    void onResumeClick();
}
