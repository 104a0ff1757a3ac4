/*
 * Embeds a React Native root view in a fragment and forwards the host activity's activity results,
 * permission results and lifecycle to the React instance manager. onCreate builds and starts the
 * root view from the fragment arguments, onCreateView returns that same view, and onDestroy
 * unmounts it. onAttach registers two observers on the activity's lifecycle, not the fragment's,
 * and onDetach removes them. All React calls go through reactNativeHost, which is null without an
 * activity or a ReactApplication, and the safe calls then skip them.
 */
package com.garmeza.react

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garmeza.react.utils.UserLogLifecycleObserver
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactRootView
import com.facebook.react.devsupport.DoubleTapReloadRecognizer
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionListener
import common.PermissionAwareFragment
import o.UserLogProvider

/**
 * Hosts a React Native root view inside a fragment. The host activity must be an
 * AppCompatActivity, and when developer support is on it must also implement DefaultHardwareBackBtnHandler, or
 * resume throws.
 */
open class D11ReactFragment:Fragment(), PermissionAwareFragment{

    /**
     * Created in onCreate and cleared by unmountReactView; onCreateView returns it with !!, so it
     * depends on onCreate having run first.
     */
    private var reactRootView:ReactRootView? = null
    /**
     * One-shot listener: requestPermissions sets it and onRequestPermissionsResult clears it after
     * delivering a result.
     */
    private var permissionListener:PermissionListener? = null
    lateinit var userLogLifeCycleObsr: UserLogLifecycleObserver
    private var userLogProvider: UserLogProvider? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(null)
        val componentName:String? = arguments?.getString("arg_component_name")
        val initialParams:Bundle? = arguments?.getBundle("arg_initial_params")
        DoubleTapReloadRecognizer()
        reactRootView = ReactRootView(this.context)
        reactRootView?.startReactApplication(reactNativeHost?.reactInstanceManager, componentName, initialParams)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
            // Checked first so the result is forwarded only to a React instance that already
            // exists.
            if (reactNativeHost?.hasInstance() == true) {
                reactNativeHost?.reactInstanceManager?.onActivityResult(activity, requestCode, resultCode, data)
            }
    }

    override fun onDestroy() {
        unmountReactView()
        super.onDestroy()
    }

    /**
     * A second call does nothing, since the reference is nulled after unmounting.
     */
    fun unmountReactView(){
        if(reactRootView != null)
        {
            reactRootView?.unmountReactApplication()
            reactRootView = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the application does not implement UserLogProvider; the observer is created
        // either way.
        userLogProvider = context.applicationContext as? UserLogProvider
        // The next two lines cast the context to AppCompatActivity, so attaching to any other host
        // throws ClassCastException.
        userLogLifeCycleObsr = UserLogLifecycleObserver(javaClass.simpleName, userLogProvider)
        (context as AppCompatActivity).lifecycle.addObserver(lifecycleListener)
        (context as AppCompatActivity).lifecycle.addObserver(userLogLifeCycleObsr)
    }

    /**
     * The observers are removed before super.onDetach, while context still refers to the same
     * activity they were added to.
     */
    override fun onDetach() {
        (context as AppCompatActivity).lifecycle.removeObserver(lifecycleListener)
        (context as AppCompatActivity).lifecycle.removeObserver(userLogLifeCycleObsr)
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = reactRootView!!

    private val lifecycleListener = object :LifecycleObserver{
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPauseView()
        {

            try {
                if(activity == null)
                {
                    return
                }
                // Pause is forwarded only when React's current activity is this host, so pausing
                // this activity does not pause React while it is bound to another one.
                if(reactNativeHost?.useDeveloperSupport == true) {
                    val currentActivity =
                        reactNativeHost?.reactInstanceManager?.currentReactContext?.currentActivity
                    if (currentActivity == activity) {
                        reactNativeHost?.reactInstanceManager?.onHostPause(activity)
                    }
                }
            }catch (throwable:Throwable)
            {
                // Any failure while pausing is printed and swallowed.
                throwable.printStackTrace()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResumeView(){
            if(reactNativeHost?.useDeveloperSupport == true) {
                // With developer support on, a host without DefaultHardwareBackBtnHandler makes
                // every resume throw here.
                if (activity !is DefaultHardwareBackBtnHandler) {
                    throw ClassCastException("Host Activity does not implement DefaultHardwareBackBtnHandler")
                }
                reactNativeHost?.reactInstanceManager?.onHostResume(
                    activity,
                    activity as DefaultHardwareBackBtnHandler?
                )
            }

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onActivityDestroy()
        {
            if(reactNativeHost?.useDeveloperSupport == true) {
                reactNativeHost?.reactInstanceManager?.onHostDestroy(activity)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The callback is created here and run at once
        Runnable {
            // Copied to a local so the check and the call use one reference; clearing it
            // afterwards means each request delivers at most one result.
            val listener = permissionListener
            if (listener != null) {
                listener.onRequestPermissionsResult(requestCode, permissions, grantResults)
                permissionListener = null
            }
        }.run()
    }

    override fun requestPermissions(
        permissions: Array<String>,
        requestCode: Int,
        listener: PermissionListener
    ) {
        // Stored before the request so the result callback finds it; a new request replaces any
        // listener still waiting.
        permissionListener = listener
        requestPermissions(permissions, requestCode)
    }

    protected val reactNativeHost: ReactNativeHost?
        protected get() {
            // Null before attach, after detach, and when the application is not a
            // ReactApplication.
            val application = activity?.application
            return if(application is ReactApplication){
                application.reactNativeHost
            }else
            {
                null
            }
        }

}
