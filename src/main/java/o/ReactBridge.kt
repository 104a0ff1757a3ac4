/*
 * Holds process-wide React Native glue: the module name, callback slots, the current activity, the
 * application and host creation. Activity and application sit behind weak references, so the
 * bridge does not keep them alive and each use must handle them being gone. createHost registers
 * the application, builds a `FontsContractCompat$Columns` object from a deployment key resource,
 * emits the chosen bundle path and only then builds the host.
 */
package o

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.app.dream11.dream11.ReactTransparentActivity
import com.app.dream11Pro.R
import com.garmeza.react.ReactLifecycleDelegateImpl
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.uimanager.ViewManager

import io.reactivex.rxjava3.subjects.PublishSubject

import java.lang.ref.WeakReference

/**
 * Centralized configuration for React Native module:
 * module name, activity callbacks, the current activity and host creation.
 */
object ReactBridge {

    private const val MODULE_NAME: String = "d11_react_native"
    var resultCallback: ((Int, Int, Intent) -> Unit)? = null
    var permissionCallback: ((Int, Array<String>, IntArray) -> Unit)? = null
    var activityCallback: ((Int, Int, Intent) -> Unit)? = null

    /**
     * Starts empty; finishCurrentActivity and isTaskRoot have no activity to act on until
     * setCurrentActivity runs.
     */
    private var currentActivity: WeakReference<Activity> = WeakReference(null)
    private var reactApplication: WeakReference<ReactApplication?> = WeakReference(null)

    init {
        emptyList<Any>()
    }

    fun moduleName(): String {
        return MODULE_NAME
    }

    /**
     * Registers application
     */
    fun registerApplication(
        application: Application,
        nativeModules: List<Class<out ReactContextBaseJavaModule>>,
        appVersion: String,
    ) {
        // Only the application is kept, and only if it implements ReactApplication; otherwise the
        // reference holds null.
        reactApplication = WeakReference(application as? ReactApplication)
    }

    fun createHost(
        application: Application,
        nativeModules: List<Class<out ReactContextBaseJavaModule>>,
        nativeViewManagers: List<Class<out ViewManager<*, *>>>,
        appVersion: String,
        shouldUseDeveloperSupport: Boolean,
        forceUseCodePush: Boolean,
        jsBundleFetchedNotifier: PublishSubject<String>,
        apiBaseUrl: String,
    ): ReactApplication {
        registerApplication(
            application,
            nativeModules,
            appVersion,
        )
        val deploymentKey: String =
            application.resources.getString(R.string.CODEPUSH_DEPLOYMENT_KEY)
        val codePush = `FontsContractCompat$Columns`(
            deploymentKey,
            application,
            shouldUseDeveloperSupport,
            apiBaseUrl,
        )
        val localBundlePath = jsBundlePath(forceUseCodePush)
        // Only subscribers already attached receive the path, synchronously, before the host is
        // built.
        jsBundleFetchedNotifier.onNext(localBundlePath)
        val reactNativeHost = AppReactNativeHost(
            application,
            nativeModules,
            nativeViewManagers,
            shouldUseDeveloperSupport,
            forceUseCodePush,
            codePush,
        )
        return reactNativeHost
    }

    fun finishCurrentActivity() {
        currentActivity.get()?.let {
            // finish() is posted to the main looper, so this can be called from any thread and
            // returns before the activity finishes.
            Handler(Looper.getMainLooper()).post {
                finishActivity(it)
            }
        }
    }

    /**
     * Activities that are not an AppCompatActivity are left running.
     */
    private fun finishActivity(currentActivity: Activity) {
        (currentActivity as? AppCompatActivity)?.finish()
    }

    /**
     * Checks if RN activity is marked as task root.
     */
    fun isTaskRoot(): Boolean {
        // False when no activity is held, it was collected, or it is not an AppCompatActivity.
        return (currentActivity.get() as? AppCompatActivity)?.isTaskRoot
            ?: false
    }

    internal fun jsBundlePath(forceUseCodePush: Boolean): String {
        // With forceUseCodePush the path comes from `FontsContractCompat$Columns`.Instrument(),
        // falling back to the bundled asset path if that throws; otherwise the asset path is used
        // directly.
        return if (forceUseCodePush) {
            try {
                `FontsContractCompat$Columns`
                    .Instrument()
            } catch (e: Exception) {
                "assets://index.android.bundle"
            }
        } else {
            "assets://index.android.bundle"
        }
    }

    fun startTransparentActivity(context: Context?, launchOptions: CLElement) {
        if (context == null) {
            return
        }
        val intent = ReactTransparentActivity.Companion.createIntent(
            context,
            launchOptions
        )
        context.startActivity(intent)
    }

    /**
     * Set currentActivity
     *
     * @param activity
     */
    fun setCurrentActivity(activity: Activity) {
        // Replaces any earlier activity; only the latest one is finished or queried.
        currentActivity = WeakReference(activity)
    }

    fun lifecycleDelegate(app: ReactApplication): ReactLifecycleDelegate {
        // Returns a new delegate on each call.
        return ReactLifecycleDelegateImpl(
            app
        )
    }
}
