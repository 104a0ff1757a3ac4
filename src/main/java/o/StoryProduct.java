package o;

/** A product a story shows; unresolved when its link names no known product group. */
public class StoryProduct {
    public String id;
    public boolean unresolved;

    public StoryProduct(String id) {
        this.id = id;
    }
}
