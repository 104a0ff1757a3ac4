package o;

/** The engagement SDK's menu, as InsightsManager keeps it; a reset drops it. */
public class MenuController {
    public static void reset() {
        InsightsManager.getInstance().setMenu(null);
    }
}
