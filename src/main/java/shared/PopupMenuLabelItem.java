package shared;

/** A popup menu action with a line of text under its title. */
public class PopupMenuLabelItem extends PopupMenuItem {
    private final String label;

    public PopupMenuLabelItem(String title, String label, int icon, Runnable action) {
        super(title, icon, action);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
