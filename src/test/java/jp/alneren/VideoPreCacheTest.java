/*
 * Finds the FCPlayerModule the way the app's React host makes it and checks that preCacheVideos
 * fetches both URLs it is given. The Robolectric application here is DreamApplication. Its
 * androidx startup content provider is set up first. Then every package from AppReactNativeHost
 * except MainReactPackage builds its native modules, and the FCPlayerModule among them is kept.
 * Two replies are queued on a MockWebServer, and the requested paths are gathered into a set so
 * the check does not depend on fetch order.
 */
package jp.alneren;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.pm.ProviderInfo;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import o.AppReactNativeHost;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scripts' video pre-caching, as the app's React host makes the player module. */
@RunWith(RobolectricTestRunner.class)
public class VideoPreCacheTest {

    @Test
    public void bothVideosHandedToPreCachingAreFetched() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("first video"));
        server.enqueue(new MockResponse().setBody("second video"));
        server.start();
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // Android starts the manifest's content providers with the process (Robolectric here doesn't).
        ProviderInfo startup = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".androidx-startup", 0);
        Robolectric.setupContentProvider(Class.forName(startup.name).asSubclass(ContentProvider.class), startup.authority);
        FCPlayerModule player = null;
        for (ReactPackage reactPackage : ((AppReactNativeHost) app.getReactNativeHost()).getPackages()) {
            // MainReactPackage is skipped; the player module is looked for only in the app's own
            // packages.
            if (!(reactPackage instanceof MainReactPackage)) {
                for (NativeModule module : reactPackage.createNativeModules(new ReactApplicationContext(app))) {
                    // If several modules match, the last one is kept.
                    if (module instanceof FCPlayerModule) player = (FCPlayerModule) module;
                }
            }
        }

        player.preCacheVideos(JavaOnlyArray.of(JavaOnlyMap.of("url", server.url("/videos/a.mp4").toString()),
                JavaOnlyMap.of("url", server.url("/videos/b.mp4").toString())));
        Set<String> fetched = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            // Waits up to ten seconds per request. A missed one adds null to the set, which then
            // cannot match the two expected paths.
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            fetched.add(request == null ? null : request.getPath());
        }

        assertEquals(Set.of("/videos/a.mp4", "/videos/b.mp4"), fetched);
        server.shutdown();
    }
}
