package o

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.shell.MainReactPackage
import com.facebook.react.uimanager.ViewManager
import com.ellenix.PerformanceTrackerModule
import com.evberia.EvbeRiaModule
import com.evnora.EvnoRaModule
import com.quatelio.QuateLioModule
import com.talrodex.RemoteComponentModule
import com.zensavel.ZensaVelModule
import jp.alneren.FCPartnerAnalyticsModule

/**
 * The app's React Native host, made by o.ReactBridge.createHost: the native modules and view
 * managers it is given by class (each made when React asks for its package, with React's
 * application context where its constructor takes one), developer support as set, and
 * CodePush's bundle when CodePush is forced. Its packages: React's main one, the tree's
 * (FastImage, NetInfo, AsyncStorage's o.AsyncStoragePackage, the stories' o.StoryReactPackage) and the app's own. It is the React application that hands itself out as
 * the host.
 */
class AppReactNativeHost(
    application: Application,
    private val nativeModules: List<Class<out ReactContextBaseJavaModule>>,
    private val nativeViewManagers: List<Class<out ViewManager<*, *>>>,
    private val shouldUseDeveloperSupport: Boolean,
    private val forceUseCodePush: Boolean,
    private val codePush: `FontsContractCompat$Columns`,
) : ReactNativeHost(application), ReactApplication {

    override val reactNativeHost: ReactNativeHost
        get() = this

    override fun getUseDeveloperSupport(): Boolean = shouldUseDeveloperSupport

    /** React Native reads an "assets://" path as the asset bundle. */
    override fun getJSBundleFile(): String = ReactBridge.jsBundlePath(forceUseCodePush)

    public override fun getPackages(): List<ReactPackage> = listOf(MainReactPackage(), FastImagePackage(), NetInfoPackage(), AsyncStoragePackage(), StoryReactPackage(), object : ReactPackage {
        override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
            (nativeModules + MODULES_IN_NO_PACKAGE).map { it.getConstructor(ReactApplicationContext::class.java).newInstance(reactContext) }

        override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
            nativeViewManagers.map {
                val withContext = try {
                    it.getConstructor(ReactApplicationContext::class.java)
                } catch (e: NoSuchMethodException) {
                    null
                }
                withContext?.newInstance(reactContext) ?: it.getDeclaredConstructor().newInstance()
            }
    })

    private companion object {
        /** The tree's modules that no package of theirs holds, given with the app's own. */
        val MODULES_IN_NO_PACKAGE: List<Class<out ReactContextBaseJavaModule>> = listOf(
            RemoteComponentModule::class.java, FCPartnerAnalyticsModule::class.java, PerformanceTrackerModule::class.java,
            QuateLioModule::class.java, ZensaVelModule::class.java, EvbeRiaModule::class.java, EvnoRaModule::class.java)
    }
}
