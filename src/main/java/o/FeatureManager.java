package o;

/** The engagement SDK's screen config (its entries and the screen names it knows) and its screen listener. */
public class FeatureManager {
    private static final FeatureManager INSTANCE = new FeatureManager();
    public FeatureConfig config;

    public static FeatureManager getInstance() {
        return INSTANCE;
    }

    public interface ScreenListener {
        void onScreenChanged(String screen);
    }
}
