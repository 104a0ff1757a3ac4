/*
 * Starts React Native once for the application and wires in the network and lifecycle pieces it
 * needs. initReactNative returns early when a host owner already exists. Otherwise it lists native
 * module classes and view manager classes and creates the host through ReactBridge with the base
 * URL and host options. It stores the host on the application and starts building the React
 * context in the background. It then installs a factory so React Native's networking uses
 * createHttpClient, registers the application as a ReactMarker listener and attaches the lifecycle
 * delegate to the process lifecycle.
 */
package app;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.app.dream11.core.service.D11CorePlaneOkHttpDNSSelector;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.react.D11AudioRecorder;
import com.app.dream11.react.D11AudioWaveform;
import com.app.dream11.react.D11MLEdgeModuleImpl;
import com.app.dream11.react.D11ReactApiCacheJSIModuleImpl;
import com.app.dream11.react.D11ReactDevModeJSIModuleImpl;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.app.dream11.react.D11ReactNativeAttributionModuleImpl;
import com.app.dream11.react.D11ReactStorageJSIModuleImpl;
import com.app.dream11.react.D11SpeechToText;
import com.app.dream11.react.Dream11ReactBridge;
import com.app.dream11.react.DynamicFeatureModule;
import com.app.dream11.react.NativeChatWindowViewGroupManager;
import com.app.dream11.react.NativeFragmentViewGroupManager;
import com.app.dream11.react.PictureInPictureModule;
import com.app.dream11.react.SQLiteDBModuleImpl;
import com.app.dream11.react.ScreenOrientationModule;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationManager;
import com.garmeza.react.adjustableTimer.AdjustableTimerManager;
import com.garmeza.react.bridge.NativeShimmerViewManager;
import com.garmeza.react.bridge.NewNativeShimmerViewManager;
import com.garmeza.react.countdowntimer.CountDownTimerManager;
import com.garmeza.react.dreamlist.DreamListCellManager;
import com.garmeza.react.dreamlist.DreamListConditionalManager;
import com.garmeza.react.dreamlist.DreamListManager;
import com.garmeza.react.performancetracker.PerformanceTrackerViewManager;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.ReactApplication;

import jp.alneren.FCPlayerManager;
import jp.alneren.FCPlayerModule;
import kotlin.text.StringsKt;

import o.ApiEndpoints;
import o.CertTransparency;
import o.DelegatingCookieJar;
import o.ReactBridge;
import o.ReactLifecycleDelegate;
import o.TokenCallback;
import o.UserLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import com.facebook.react.modules.network.OkHttpClientProvider;

public final class ReactNativeInitializer {
  // Builds the HTTP client handed to the React Native layer.
  private final static OkHttpClient createHttpClient(DreamApplication dreamApplication) {
    // Timeouts of 60 seconds apply separately to connect, read and write; cookies go through the
    // delegating cookie jar.
    OkHttpClient.Builder clientBuilder =
        new OkHttpClient().newBuilder();
    CookieJar cookieJar = (CookieJar) new DelegatingCookieJar();
    clientBuilder
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS)
        .cookieJar(cookieJar);
    // This is the same builder object as clientBuilder, so settings made through either reference
    // end up in the built client.
    OkHttpClient.Builder builder = clientBuilder;
    // Name resolution goes through the custom DNS selector in IPV4_FIRST mode.
    Dns dnsSelector = new D11CorePlaneOkHttpDNSSelector(D11CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST);
    clientBuilder.dns(dnsSelector);
    // Request logging is opt-in through the stored preference, which defaults to false; its
    // interceptor is tagged RN.
    if (dreamApplication.getPreferenceStore().getBoolean("is_user_logging_enabled_db", false)) {
      UserLogger reactLogger = UserLogger.INSTANCE;
      Interceptor loggingInterceptor = UserLogger.createNetworkInterceptor("RN");
      // As an application interceptor it sees each call once, while the certificate transparency
      // check below is a network interceptor and runs for each network request, redirects
      // included.
      clientBuilder.addInterceptor(loggingInterceptor);
    }
    if (dreamApplication.isCertificateTransparencyEnabled()) {
      TokenCallback config = null;
      Object obj = dreamApplication;
      // The configuration is the application itself when it implements TokenCallback; otherwise
      // the check is skipped even when it is enabled.
      if (obj instanceof TokenCallback)

        config = (TokenCallback) obj;
      // The network interceptor is only added when the application supplies the configuration.
      if (config != null) {
        CertTransparency.Companion factory = CertTransparency.Companion;
        Context applicationContext = dreamApplication.getApplicationContext();
        Interceptor interceptor =
            factory.create(config, applicationContext);
        // The factory may return null, in which case no interceptor is added.
        if (interceptor != null) builder.addNetworkInterceptor(interceptor);
      }
    }
    return builder.build();
  }

  private final static boolean isOreoOrAbove() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  public final static void initReactNative(DreamApplication dreamApplication) {
    UserLogger reactLogger = UserLogger.INSTANCE;
    UserLogger.log("inside initReactNative");
    // A second call finds the host owner already set and returns, so only one host is created per
    // application.
    if (dreamApplication.getReactHostOwner() != null) return;
    List packages = new ArrayList();
    packages.add(Dream11ReactBridge.class);
    packages.add(D11AudioWaveform.class);
    packages.add(D11AudioRecorder.class);
    packages.add(DynamicFeatureModule.class);
    packages.add(D11ReactNativeAttributionModuleImpl.class);
    packages.add(D11ReactJSIModuleImpl.class);
    packages.add(D11ReactApiCacheJSIModuleImpl.class);
    packages.add(D11ReactDevModeJSIModuleImpl.class);
    packages.add(D11ReactStorageJSIModuleImpl.class);
    packages.add(ScreenOrientationModule.class);
    packages.add(SQLiteDBModuleImpl.class);
    packages.add(D11MLEdgeModuleImpl.class);
    packages.add(D11SpeechToText.class);
    packages.add(FCPlayerModule.class);
    // Picture-in-picture needs API 26, so this module is registered only from Android O onward.
    if (isOreoOrAbove()) packages.add(PictureInPictureModule.class);
    ModuleClassProvider provider = ModuleClassProvider.INSTANCE;
    // The optional extra module is added only when the provider returns a class.
    Class moduleClass = ModuleClassProvider.getOptionalModule();
    if (moduleClass != null) {
      Class cls = moduleClass;
      packages.add(cls);
    }
    List nativeViews = new ArrayList();
    nativeViews.add(NativeShimmerViewManager.class);
    nativeViews.add(NewNativeShimmerViewManager.class);
    nativeViews.add(CountDownTimerManager.class);
    nativeViews.add(AdjustableTimerManager.class);
    nativeViews.add(PerformanceTrackerViewManager.class);
    nativeViews.add(NativeFragmentViewGroupManager.class);
    nativeViews.add(NativeChatWindowViewGroupManager.class);
    nativeViews.add(DreamListManager.class);
    nativeViews.add(DreamListCellManager.class);
    nativeViews.add(DreamListConditionalManager.class);
    nativeViews.add(Dream11PagerAnimationManager.class);
    nativeViews.add(FCPlayerManager.class);
    boolean hostFlag = dreamApplication.isReactHostFlagEnabled();
    dreamApplication.getApplicationContext();
    String baseUrl = ApiEndpoints.getBaseUrl();
    ReactApplication reactHost =
        ReactBridge.INSTANCE.createHost(
            (Application) dreamApplication,
            packages,
            nativeViews,
            StringsKt.replace(
                "5.41.1", ".feature", "", false),
            false,
            hostFlag,
            ReactHostOptions.getOptions(),
            baseUrl);
    dreamApplication.setReactHostOwner(reactHost);
    // The owner is set before context creation starts on a background thread, so the guard above
    // already sees it.
    reactHost.getReactNativeHost().getReactInstanceManager().createReactContextInBackground();
    // The lambda builds a new client each time React Native asks for one, so the logging
    // preference is read at that moment rather than at startup.
    OkHttpClientProvider.setOkHttpClientFactory(() -> ReactNativeInitializer.createHttpClient(dreamApplication));
    // This cast and the one below require the application to implement ReactMarker.MarkerListener
    // and ReactApplication; otherwise they throw ClassCastException.
    ReactMarker.addListener((ReactMarker.MarkerListener) dreamApplication);
    ReactLifecycleDelegate dispatcher = ReactBridge.INSTANCE.lifecycleDelegate((ReactApplication) dreamApplication);
    LifecycleOwner owner = ProcessLifecycleOwner.Companion.get();
    // Observing the process lifecycle lets the delegate follow the whole app moving between
    // foreground and background; the application is then handed the same delegate.
    owner.getLifecycle().addObserver((LifecycleObserver) dispatcher);
    dreamApplication.setDispatcher(dispatcher);
  }
}
