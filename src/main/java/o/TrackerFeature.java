package o;

import android.content.pm.ApplicationInfo;

import app.BaseFeature;

import com.app.dream11.model.IAppDataProvider;

/**
 * The app's tracking at start: loads the experiments the events are tagged with and tells the
 * start whether the remote switches ask for the device's cache to be dropped or its settings to
 * be written out.
 */
public class TrackerFeature extends BaseFeature {
    public TrackerFeature(IAppDataProvider provider, ServiceProvider serviceProvider) {
        super(provider, serviceProvider);
    }

    /** Reads the experiments the last fetch stored; the start runs it off the main thread. */
    public void prepare() {
        serviceProvider.experimentServices().getFlagService().load();
    }

    /** Reads the stored experiments again, after a fetch stored new ones. */
    public void reload() {
        prepare();
    }

    public boolean shouldResetCache() {
        return serviceProvider.appService().getConfig().getBoolean("should_reset_cache");
    }

    public boolean shouldSyncData() {
        return serviceProvider.appService().getConfig().getBoolean("should_sync_data");
    }

    /** True in a debuggable build of the app. */
    public boolean isDebugMode() {
        return (dataProvider.getDevice().getInfo().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void trackScreen(String screenName) {
        setScreenName(screenName);
    }
}
