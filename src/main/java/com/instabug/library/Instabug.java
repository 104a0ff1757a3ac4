package com.instabug.library;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.instabug.library.core.plugin.PluginsManager;
import com.instabug.library.coreSDKChecks.AppTokenChecker;
import com.instabug.library.coreSDKChecks.SdkVersionChecker;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.sessionV3.manager.SessionLifecycleObserver;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.ui.onboarding.WelcomeMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's process-wide state. It is off, with no application context, until it is started
 * (RNInstabug.Builder.build); every feature reads these before doing any work.
 */
public final class Instabug {
    /** The version of this SDK, as SdkVersionChecker records it. */
    private static final String SDK_VERSION = "14.0.3";
    private static volatile Context applicationContext;
    private static volatile boolean enabled;
    private static volatile String token;
    private static volatile String codePushVersion;
    private static volatile List<InstabugInvocationEvent> invocationEvents = Collections.emptyList();
    private static volatile WelcomeMessage.State welcomeMessageState;
    private static volatile InstabugColorTheme theme = InstabugColorTheme.InstabugColorThemeLight;
    private static final Map<Uri, String> fileAttachments = Collections.synchronizedMap(new LinkedHashMap<>());
    private static Application sessionLifecycleApplication;
    private static final List<String> userEvents = Collections.synchronizedList(new ArrayList<>());

    private Instabug() {
    }

    public static void start(Context context, String appToken, InstabugInvocationEvent[] events, String codePush) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        token = appToken;
        invocationEvents = Collections.unmodifiableList(Arrays.asList(events));
        codePushVersion = codePush;
        enabled = true;
        SettingsManager settings = SettingsManager.getInstance();
        settings.setAppToken(appToken);
        new AppTokenChecker(settings).checkAppTokenChanged();
        new SdkVersionChecker(settings).checkSdkVersion(SDK_VERSION);
        if (applicationContext instanceof Application) {
            InstabugInternalTrackingDelegate.getInstance().registerWith((Application) applicationContext);
            registerSessionLifecycle((Application) applicationContext);
        }
        PluginsManager.init(applicationContext);
        com.instabug.library.sessionreplay.di.SessionReplayServiceLocator.getSessionReplayTracker().start();
    }

    /** The v3 sessions follow the app's activities and memory from the first start on. */
    private static synchronized void registerSessionLifecycle(Application application) {
        if (sessionLifecycleApplication != application) {
            application.registerActivityLifecycleCallbacks(SessionLifecycleObserver.INSTANCE);
            application.registerComponentCallbacks(SessionLifecycleObserver.INSTANCE);
            sessionLifecycleApplication = application;
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /** The gestures that open the bug reporter, as the SDK was started with. */
    public static List<InstabugInvocationEvent> getInvocationEvents() {
        return invocationEvents;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setWelcomeMessageState(WelcomeMessage.State state) {
        welcomeMessageState = state;
        com.instabug.bug.settings.BugSettings.getInstance().setWelcomeMessageState(
                state == WelcomeMessage.State.DISABLED ? com.instabug.bug.settings.BugSettings.WELCOME_MESSAGE_DISABLED
                        : com.instabug.bug.settings.BugSettings.WELCOME_MESSAGE_LIVE);
    }

    /** Kept only while the SDK is on; events logged before it starts are dropped. */
    public static void logUserEvent(String eventIdentifier) {
        if (enabled) {
            userEvents.add(eventIdentifier);
        }
    }

    public static InstabugColorTheme getTheme() {
        return theme;
    }

    /** A file attached to every later report, under the given name; a second add of a file replaces its name. */
    public static void addFileAttachment(Uri fileUri, String fileNameWithExtension) {
        fileAttachments.put(fileUri, fileNameWithExtension);
    }
}
