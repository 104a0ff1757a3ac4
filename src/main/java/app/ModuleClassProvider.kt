package app

import com.facebook.react.bridge.ReactContextBaseJavaModule

/**
 * The React module that only some builds ship beside the app's own (ReactNativeInitializer adds
 * it when there is one). This build ships none.
 */
object ModuleClassProvider {
    @JvmStatic
    fun getOptionalModule(): Class<out ReactContextBaseJavaModule>? = null
}
