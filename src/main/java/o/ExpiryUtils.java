package o;

/**
 * Drops the engagement SDK's stored widget configs once one of them has outlived its ttl: they are
 * stored together by the widget sync (ProfileSyncTask), so the next config load stores them fresh.
 */
public final class ExpiryUtils {
    private ExpiryUtils() {
    }

    public static void clearExpired() {
        SdkCore.getInstance().getDatabase().getWidgetDataDao().deleteAll();
    }
}
