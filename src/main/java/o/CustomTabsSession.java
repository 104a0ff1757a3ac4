package o;

/** A custom tab's session step, run once its result arrives. */
public interface CustomTabsSession {
    void run();
}
