package app;

/** The small icon that the host sets for the SDK's notifications: a drawable resource id. */
public class NotificationIcon {
    public final int resId;

    public NotificationIcon(int resId) {
        this.resId = resId;
    }
}
