package o;

/** What a lifted click handler (ClickTargetListener, app.ConfigurationClickListener) acts on: every click is passed to it. */
public interface ClickTarget {
    void onClick();

    static void handleClick(ClickTarget target) {
        target.onClick();
    }
}
