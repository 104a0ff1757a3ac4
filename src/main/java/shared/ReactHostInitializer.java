package shared;

import android.os.Build;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.react.D11AudioRecorder;
import com.app.dream11.react.D11AudioWaveform;
import com.app.dream11.react.D11SpeechToText;
import com.app.dream11.react.DynamicFeatureModule;
import com.app.dream11.react.D11ReactApiCacheJSIModuleImpl;
import com.app.dream11.react.D11ReactDevModeJSIModuleImpl;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationManager;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.app.dream11.react.D11ReactNativeAttributionModuleImpl;
import com.app.dream11.react.D11ReactStorageJSIModuleImpl;
import com.app.dream11.react.Dream11ReactBridge;
import com.app.dream11.react.PictureInPictureModule;
import com.app.dream11.react.SQLiteDBModuleImpl;
import com.app.dream11.react.ScreenOrientationModule;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.uimanager.ViewManager;
import com.garmeza.react.adjustableTimer.AdjustableTimerManager;
import com.garmeza.react.bridge.NativeShimmerViewManager;
import com.garmeza.react.bridge.NewNativeShimmerViewManager;
import com.garmeza.react.countdowntimer.CountDownTimerManager;
import com.garmeza.react.dreamlist.DreamListCellManager;
import com.garmeza.react.dreamlist.DreamListConditionalManager;
import com.garmeza.react.dreamlist.DreamListManager;
import com.garmeza.react.performancetracker.PerformanceTrackerViewManager;
import com.app.dream11.react.NativeChatWindowViewGroupManager;
import com.app.dream11.react.NativeFragmentViewGroupManager;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import jp.alneren.FCPlayerManager;
import jp.alneren.FCPlayerModule;
import o.ApiEndpoints;
import o.ReactBridge;

/**
 * Gives the application its React Native host on first need, made as app/ReactNativeInitializer
 * makes it: o.ReactBridge.createHost with the app's native modules and view managers of that
 * list that build (picture-in-picture from Android 8.0); the host adds React's main package and the tree's packages. The application is the
 * marker listener that times the JS bundle load (it removes itself once the bundle has run).
 */
public final class ReactHostInitializer {
    private ReactHostInitializer() {
    }

    public static void init(DreamApplication application) {
        List<Class<? extends ReactContextBaseJavaModule>> modules = new ArrayList<>();
        modules.add(Dream11ReactBridge.class);
        modules.add(D11AudioWaveform.class);
        modules.add(D11AudioRecorder.class);
        modules.add(DynamicFeatureModule.class);
        modules.add(D11ReactNativeAttributionModuleImpl.class);
        modules.add(D11ReactJSIModuleImpl.class);
        modules.add(D11ReactApiCacheJSIModuleImpl.class);
        modules.add(D11ReactDevModeJSIModuleImpl.class);
        modules.add(D11ReactStorageJSIModuleImpl.class);
        modules.add(ScreenOrientationModule.class);
        modules.add(SQLiteDBModuleImpl.class);
        modules.add(D11SpeechToText.class);
        if (Build.VERSION.SDK_INT >= 26) modules.add(PictureInPictureModule.class);
        modules.add(FCPlayerModule.class);
        List<Class<? extends ViewManager<?, ?>>> viewManagers = new ArrayList<>();
        viewManagers.add(NativeShimmerViewManager.class);
        viewManagers.add(NewNativeShimmerViewManager.class);
        viewManagers.add(CountDownTimerManager.class);
        viewManagers.add(AdjustableTimerManager.class);
        viewManagers.add(DreamListManager.class);
        viewManagers.add(DreamListCellManager.class);
        viewManagers.add(DreamListConditionalManager.class);
        viewManagers.add(PerformanceTrackerViewManager.class);
        viewManagers.add(NativeFragmentViewGroupManager.class);
        viewManagers.add(NativeChatWindowViewGroupManager.class);
        viewManagers.add(Dream11PagerAnimationManager.class);
        viewManagers.add(FCPlayerManager.class);
        application.setReactHostOwner(ReactBridge.INSTANCE.createHost(application, modules, viewManagers,
                "5.41.1", false, false, PublishSubject.create(), ApiEndpoints.getBaseUrl()));
        ReactMarker.addListener(application);
    }
}
