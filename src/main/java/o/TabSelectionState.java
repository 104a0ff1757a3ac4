/*
 * Mutable holder for a tab's text and index, starting as empty text and index -1 before any setter
 * runs.
 */
package o;

public final class TabSelectionState {
    private String text = "";
    private int index = -1;

    public final String getText() {
        return this.text;
    }

    public final void setText(String str) {
        this.text = str;
    }

    public final void setIndex(int i) {
        this.index = i;
    }

    public final int getIndex() {
        return this.index;
    }
}
