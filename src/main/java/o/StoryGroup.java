package o;

import java.util.ArrayList;
import java.util.List;

/** A group of stories: its id, title and thumbnail, and its items in play order. */
public class StoryGroup {
    public String id = "";
    public String title = "";
    public String thumbnailUrl;
    public List<StoryItem> items = new ArrayList<>();
}
