/*
 * ReactDelegate subclass that asks its owner for the root view.
 */
package o;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactDelegate;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;

class ReactDelegateImpl extends ReactDelegate {
    final ReactActivityDelegate owner;

    ReactDelegateImpl(ReactActivityDelegate owner, Activity activity, ReactNativeHost host, String componentName, Bundle launchOptions, Bundle extraOptions) {
        super(activity, host, componentName, launchOptions);
        this.owner = owner;
    }

    /**
     * Lets the owner's createRootView override choose which root view the delegate builds.
     */
    @Override
    protected ReactRootView createRootView() {
        return this.owner.createRootView();
    }
}
