/*
 * Connects an Android activity to React Native. loadApp creates a ReactDelegate for the main
 * component and launch options, then makes that delegate's root view the activity's content.
 * Lifecycle, back, key and activity-result events are then forwarded to it, so loadApp must run
 * before any of them or they fail on a null delegate. With developer support on, the fast-forward
 * key opens the dev options dialog. A permission request stores its listener, and
 * setPermissionCallback builds a callback that runs once on the next resume or destroy.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactDelegate;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.PermissionListener;

public class AppReactDelegate {
    private final Activity activity;
    private final String mainComponentName;
    /**
     * Set by setPermissionCallback, then run and cleared by onHostResume or onHostDestroy, so each
     * stored result reaches the listener at most once.
     */
    private Callback permissionCallback;
    /**
     * Listener from the latest requestPermissions call. The callback clears it once it returns
     * true for a result.
     */
    private PermissionListener permissionListener;
    /**
     * Null until loadApp runs. Every forwarding method below dereferences it.
     */
    private ReactDelegate delegate;

    public AppReactDelegate(ReactActivity activity, String mainComponentName) {
        super();
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(this.getContext());
    }

    protected Bundle createLaunchOptions() {
        return null;
    }

    /**
     * Starts from createLaunchOptions and adds the concurrentRoot flag only when that mode is
     * enabled. For example, null options with the mode on give a new Bundle holding
     * concurrentRoot=true. With both defaults the result stays null.
     */
    protected Bundle getLaunchOptions() {
        Bundle options = this.createLaunchOptions();
        if(this.isConcurrentRootEnabled()) {
            if(options == null) {
                options = new Bundle();
            }

            options.putBoolean("concurrentRoot", true);
        }

        return options;
    }

    public ReactNativeHost getReactNativeHost() {
        // Fails with ClassCastException unless the application implements ReactApplication.
        return ((ReactApplication)this.getActivity().getApplication()).getReactNativeHost();
    }

    public ReactInstanceManager getReactInstanceManager() {
        return this.delegate.getReactInstanceManager();
    }

    public String getMainComponentName() {
        return this.mainComponentName;
    }

    protected boolean isConcurrentRootEnabled() {
        return false;
    }

    /**
     * With a null component name the delegate is still created but nothing is loaded or shown.
     * loadApp(String) can be called later with a name.
     */
    public void loadApp() {
        String componentName = this.getMainComponentName();
        Bundle options = this.getLaunchOptions();
        this.delegate = new o.ReactDelegateImpl(this, this.getActivity(), this.getReactNativeHost(), componentName, options, options);
        if(componentName != null) {
            this.loadApp(componentName);
        }
    }

    /**
     * Needs the delegate from loadApp() to exist.
     */
    public void loadApp(String componentName) {
        this.delegate.loadApp(componentName);
        this.getActivity().setContentView(this.delegate.getReactRootView());
    }

    public void onHostPause() {
        this.delegate.onHostPause();
    }

    /**
     * Flushes a pending permission result on destroy as well, so it is not left waiting for a
     * resume that will not come.
     */
    public void onHostDestroy() {
        this.delegate.onHostDestroy();
        if(this.permissionCallback != null) {
            this.permissionCallback.invoke(new Object[0]);
            this.permissionCallback = null;
        }
    }

    public void onBackPressed() {
        this.delegate.onBackPressed();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.delegate.onActivityResult(requestCode, resultCode, data, true);
    }

    /**
     * Claims the key only with developer support on, an existing instance and keycode 90.
     * startTracking lets Android follow up with onKeyLongPress, which opens the dev options
     * dialog.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 90 is KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
        if(this.getReactNativeHost().getUseDeveloperSupport() && (this.getReactNativeHost().hasInstance()) && keyCode == 90) {
            event.startTracking();
            return true;
        }

        return false;
    }

    /**
     * Unlike onKeyDown and onKeyLongPress, the decision here is left entirely to the delegate.
     */
    public boolean onKeyUp(int keyCode) {
        return this.delegate.onKeyUp(keyCode);
    }

    public boolean onKeyLongPress(int keyCode) {
        if(this.getReactNativeHost().getUseDeveloperSupport() && (this.getReactNativeHost().hasInstance()) && keyCode == 90) {
            this.getReactNativeHost().getReactInstanceManager().showDevOptionsDialog();
            return true;
        }

        return false;
    }

    public boolean isReady() {
        return this.delegate.isReady();
    }

    public boolean onNewIntent(Intent intent) {
        if(this.getReactNativeHost().getUseDeveloperSupport()) {
            this.getReactNativeHost().getReactInstanceManager().onNewIntent(intent);
            return true;
        }

        return false;
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if(this.getReactNativeHost().getUseDeveloperSupport()) {
            this.getReactNativeHost().getReactInstanceManager().onWindowFocusChange(hasFocus);
        }
    }

    /**
     * Like pause, resume is forwarded to the delegate. Any pending permission callback then runs
     * once and is dropped.
     */
    public void onHostResume() {
        this.delegate.onHostResume();
        if(this.permissionCallback != null) {
            this.permissionCallback.invoke(new Object[0]);
            this.permissionCallback = null;
        }
    }

    /**
     * Only the listener is kept here. The result has to be handed to setPermissionCallback and
     * reaches the listener on the next onHostResume.
     */
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        this.permissionListener = listener;
        this.getActivity().requestPermissions(permissions, requestCode);
    }

    /**
     * The callback captures the arguments and passes them to whichever listener is current when it
     * runs. If the listener returns true it is cleared. A second call before a resume replaces the
     * first callback, so only the latest result is delivered.
     */
    public void setPermissionCallback(final int requestCode, final String[] permissions, final int[] grantResults) {
        this.permissionCallback = new Callback() {
            @Override
            public void invoke(Object... args) {
                if(getPermissionListener(AppReactDelegate.this) != null && getPermissionListener(AppReactDelegate.this).onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                    setPermissionListener(AppReactDelegate.this, null);
                }
            }
        };
    }

    protected Context getContext() {
        return ContextUtils.getContext(this.activity);
    }

    protected Activity getActivity() {
        // The cast fails unless the context is an Activity.
        return (Activity)this.getContext();
    }

    /**
     * Static accessors through which the anonymous permission callback reads and clears the
     * owner's listener.
     */
    static PermissionListener getPermissionListener(AppReactDelegate owner) {
        return owner.permissionListener;
    }

    static void setPermissionListener(AppReactDelegate owner, PermissionListener listener) {
        owner.permissionListener = listener;
    }
}
