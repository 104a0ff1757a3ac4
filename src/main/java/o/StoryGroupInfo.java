package o;

import com.fentavio.storyly.StoryGroupType;

import java.util.ArrayList;
import java.util.List;

/** A story group as product linking reads it: its type, its stories' product key lists, its products. */
public class StoryGroupInfo {
    public StoryGroupType type;
    public List<List<ProductKey>> productKeyGroups;
    public List<StoryProduct> products = new ArrayList<>();
}
