/*
 * A tree of labelled nodes. Each node keeps its children in a list created on first use, and
 * notifies a child when the child is attached to or detached from it. describe builds a one-line
 * debug string from the label and the children's ids.
 */
package o;

import kotlin.jvm.internal.TypeIntrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeNode {
    List<TreeNode> children;
    /**
     * -1 marks a node whose id has not been assigned.
     */
    protected int id = -1;
    int inserts;
    int removes;

    public abstract String label();

    TreeNode() {
        int i = 0;
        this.inserts = i;
        this.removes = i;
    }

    public final void addChild(TreeNode child) {
        if (this.children == null) {
            // Capacity 1, since many nodes get only one child.
            this.children = new ArrayList<>(1);
        }
        TypeIntrinsics.asMutableList(this.children).add(child);
        // The child is notified after it is already in the list.
        child.onParentAttached(this);
    }

    public void onAttached() {
    }

    public void onParentAttached(TreeNode parent) {
    }

    public void onParentDetached(TreeNode parent) {
    }

    public final void removeChild(TreeNode node) {
        if (this.children != null) {
            // The child hears of its detachment before it leaves the list. Nothing happens at all
            // if this node never had children.
            node.onParentDetached(this);
            this.children.remove(node);
        }
    }

    public String describe() {
        String childrenStr = "";
        if (this.children != null && this.children.size() > 0) {
            for (TreeNode child : this.children) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(childrenStr);
                stringBuilder.append(" ");
                stringBuilder.append(child.id);
                childrenStr = stringBuilder.toString();
            }
        }
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(label());
        // With label "a" and children with ids 3 and 5, childrenStr is " 3 5", giving "a children:
        // 3 5" with two spaces. A node without children yields just "a".
        stringBuilder2.append(childrenStr.length() > 0 ? new StringBuilder(" children: ").append(childrenStr).toString() : "");
        return stringBuilder2.toString();
    }
}
