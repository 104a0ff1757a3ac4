package o;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.ReactRootView;

/**
 * Routes root view creation back to the owner, so AppReactDelegate subclasses can override
 * createRootView.
 */
class ReactDelegateImpl extends ReactDelegateBase {
    final AppReactDelegate owner;

    ReactDelegateImpl(AppReactDelegate owner, Activity activity, NativeHost host, String componentName, Bundle launchOptions, Bundle extraOptions) {
        super(activity, host, componentName, launchOptions);
        this.owner = owner;
    }

    @Override
    protected ReactRootView createRootView() {
        return this.owner.createRootView();
    }
}
