/*
 * Registers the FastImage native module and its view manager with React Native, each handed back
 * as a one-element list whenever the host asks for them.
 */
package o;

import com.facebook.react.ReactPackage;
import com.dylanvann.fastimage.FastImageViewManager;
import com.dylanvann.fastimage.FastImageViewModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class FastImagePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.<NativeModule>singletonList(
                new FastImageViewModule(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // A new manager is built on every call, and unlike the module above it is not given the
        // context argument.
        return Collections.<ViewManager>singletonList(
                new FastImageViewManager()
        );
    }
}
