package o;

/**
 * Supplies wall-clock time in milliseconds.
 */
public class createNotificationChannel implements isImportantConversation {
    @Override
    public long valueOf() {
        return System.currentTimeMillis();
    }
}
