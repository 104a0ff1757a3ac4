package shared;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.shell.MainReactPackage;

import java.util.Arrays;
import java.util.List;

import o.FastImagePackage;
import o.NetInfoPackage;
import o.color;

/**
 * Gives the application its React Native host on first need (React's main package and the app's
 * built packages), and registers the application as
 * the marker listener that times the JS bundle load (it removes itself once the bundle has run).
 */
public final class ReactHostInitializer {
    private ReactHostInitializer() {
    }

    public static void init(DreamApplication application) {
        ReactNativeHost host = new ReactNativeHost(application) {
            @Override
            public boolean getUseDeveloperSupport() {
                return false;
            }

            @Override
            protected List<ReactPackage> getPackages() {
                return Arrays.asList(new MainReactPackage(), new FastImagePackage(), new NetInfoPackage(), new color());
            }
        };
        application.setReactHostOwner(() -> host);
        ReactMarker.addListener(application);
    }
}
