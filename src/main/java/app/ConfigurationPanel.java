package app;

/** What a lifted click handler (ConfigurationClickListener) acts on: every click is passed to it. */
public interface ConfigurationPanel {
    void onClick();

    static void handleClick(ConfigurationPanel panel) {
        panel.onClick();
    }
}
