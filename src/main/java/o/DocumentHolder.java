/*
 * Holds the root PatchNode that patch operations read and edit in place; setColors replaces the
 * whole tree.
 */
package o;

public class DocumentHolder {

    public PatchNode colors;

    public DocumentHolder(PatchNode defaultState) {
        this.colors = defaultState;
    }

    public PatchNode getColors() {
        return colors;
    }

    public void setColors(PatchNode colors) {
        this.colors = colors;
    }
}
