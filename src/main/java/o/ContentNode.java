package o;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of an engagement step's content tree: its type ("VIDEO", "TEXT", ...) and the nodes it
 * holds.
 */
public class ContentNode {
    public final String type;

    public final List<ContentNode> children;

    public ContentNode(String type, List<ContentNode> children) {
        this.type = type;
        this.children = children != null ? children : new ArrayList<ContentNode>();
    }
}
