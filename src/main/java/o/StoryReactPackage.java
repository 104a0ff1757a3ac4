/*
 * React Native package that registers no native modules and two view managers, STStorylyManager
 * and STStorylyGroupViewManager.
 */
package o;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.fentavio.storyly.reactnative.STStorylyGroupViewManager;
import com.fentavio.storyly.reactnative.STStorylyManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public final class StoryReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        Intrinsics.checkNotNullParameter((Object) reactApplicationContext, "reactContext");
        // This package provides views only, so the module list is empty.
        return CollectionsKt.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        Intrinsics.checkNotNullParameter((Object) reactApplicationContext, "reactContext");
        // A new pair of managers is created on every call.
        return CollectionsKt.listOf(new ViewGroupManager[]{new STStorylyManager(), new STStorylyGroupViewManager()});
    }
}
