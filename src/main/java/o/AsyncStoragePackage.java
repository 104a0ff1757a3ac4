/*
 * Registers the AsyncStorage native module with React Native and contributes no view managers.
 */
package o;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.reactnativecommunity.asyncstorage.AsyncStorageModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AsyncStoragePackage implements ReactPackage {
    @Override // o.getTouchAnchorSide
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }

    @Override // o.getTouchAnchorSide
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        // Each call builds a new one-element list holding a fresh AsyncStorageModule bound to the
        // given context.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new AsyncStorageModule(reactApplicationContext));
        return arrayList;
    }
}
