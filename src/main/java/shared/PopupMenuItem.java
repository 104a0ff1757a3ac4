package shared;

/** One action of a popup menu sheet: its title and icon, and what a tap runs. */
public class PopupMenuItem {
    private final String title;
    private final int icon;
    private final Runnable action;

    public PopupMenuItem(String title, int icon, Runnable action) {
        this.title = title;
        this.icon = icon;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public void onClick() {
        if (action != null) {
            action.run();
        }
    }
}
