package o;

import java.util.List;

/**
 * Reads and writes StoryView records (StoryViewDaoImpl does it on the Room database).
 */
public interface StoryViewDao {
    void insert(StoryView... items);

    void update(String storyId, Integer lastViewedSlideIndex, Long lastUpdated);

    StoryView getByStoryId(String id);

    List<StoryView> getByStoryIds(List<String> ids);
}
