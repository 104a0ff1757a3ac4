/*
 * Checks, under Robolectric, that the running application's React Native host gives React the
 * native modules and view managers that scripts look up by name. It walks the host's packages,
 * builds each package's modules and view managers against a fresh React context, and gathers their
 * names into two sets. The test passes when the main package is among the packages and every
 * expected name is in its set.
 */
package app;

import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import o.AppReactNativeHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReactNativeInitializerTest {

    @Test
    public void theAppsReactHostGivesReactEveryModuleAndViewManagerByName() {
        // Both casts throw ClassCastException if the application or its host is of another class,
        // which fails the test before any check runs.
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        AppReactNativeHost host = (AppReactNativeHost) app.getReactNativeHost();
        ReactApplicationContext context = new ReactApplicationContext(app);
        Set<String> modules = new HashSet<>();
        Set<String> views = new HashSet<>();
        boolean mainPackage = false;
        for (ReactPackage reactPackage : host.getPackages()) {
            // The main package is only noted and never expanded, so its built-in modules stay out
            // of the sets and the name checks cover the other packages.
            if (reactPackage instanceof MainReactPackage) {
                mainPackage = true;
                continue;
            }
            // A set merges duplicates, so a name given by two packages counts once; containsAll
            // only checks inclusion, so extra names never fail the test.
            for (NativeModule module : reactPackage.createNativeModules(context)) modules.add(module.getName());
            for (ViewManager<?, ?> view : reactPackage.createViewManagers(context)) views.add(view.getName());
        }
        assertTrue(mainPackage);
        // The set's text is the failure message, so a missing name can be read against the names
        // found.
        assertTrue(modules.toString(), modules.containsAll(Arrays.asList("D11AudioRecorder", "ScreenOrientationModule",
                "PictureInPictureModule", "RemoteComponent", "FCPartnerAnalyticsModule", "FastImageView", "RNCNetInfo",
                "D11StorageJSIModule", "SQLiteDBModule", "PerformanceTracker", "D11AudioWaveform", "D11SpeechToText",
                "DynamicFeatureModule", "D11ApiCacheJSIModule", "FCPlayerModule", "D11DevModeJSIModule", "D11MLEdgeModule",
                "QuateLio", "ZensaVel", "EvbeRia", "EvnoRa")));
        assertTrue(views.toString(), views.containsAll(Arrays.asList("NativeShimmerView", "NewNativeShimmerView",
                "CountDownTimerText", "AdjustableTimerText", "RNDDreamList", "RNDDreamListCell", "RNDDreamListConditional", "FastImageView",
                "PerformanceTrackerView", "RNFCVideoPlayer", "Dream11PagerAnimation", "NativeFragmentView", "NativeChatWindowView",
                "STStoryly", "STStorylyGroupView")));
    }
}
