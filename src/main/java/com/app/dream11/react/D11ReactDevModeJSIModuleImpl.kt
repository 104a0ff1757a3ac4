/*
 * A React Native module that loads a native library and, once asked from JavaScript, passes the
 * live JS runtime pointer to native code through nativeInstall. The other public methods carry no
 * @ReactMethod, so they are not exposed over the bridge; they read and write typed values in
 * device storage, list experiments as JSON strings and report the dev mode flag. Storage and the
 * flag service are created lazily on first use and then reused.
 */
package com.app.dream11.react

import com.app.dream11.core.device.store.database.ValueType
import com.app.dream11.core.factory.ServiceFactory
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.google.gson.reflect.TypeToken
import o.ExperimentManager as DRSClient
import o.RemoteEnvironmentSource as EnvironmentSource
import org.json.JSONObject

@ReactModule(name = D11ReactDevModeJSIModuleImpl.NAME)
class D11ReactDevModeJSIModuleImpl(context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context) {

  companion object {
    const val NAME = "D11DevModeJSIModule"

    init {
      // A failed load is swallowed, so the class still initialises, but a later nativeInstall call
      // would then throw UnsatisfiedLinkError.
      try {
        System.loadLibrary("d11androidcpp")
      } catch (e: Throwable) {
        // Oops, something is wrong
      }
    }
  }

  val storage by lazy {
    o.DeviceStorage.factory.create(reactApplicationContext)
  }

  val experimentService by lazy {
    ServiceFactory.getInstance().experimentServices.get().flagService
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun installDevModeJSIModule(): Boolean {
    val jsContextHolder = reactApplicationContext.javaScriptContextHolder ?: return false
    // A zero pointer means no JS runtime exists yet, so the method returns false and can be called
    // again later.
    if (jsContextHolder.get() != 0L) {
      nativeInstall(jsContextHolder.get())
      return true
    }
    return false
  }

  fun isDevModeOn(): Boolean? {
    return EnvironmentSource().devModeOn
  }

  fun getExperimentList(): ArrayList<String> {
    val experimentsWithJsonVars = arrayListOf<String>()
    // A null experiment map gives an empty list.
    val experiments = experimentService.dataSourceExperiments().orEmpty().values
    for (experiment in experiments) {
      val jsonObjectVariables = JSONObject()
      // Variables that fail to parse, or parse to null, become an empty object, so each experiment
      // still produces one entry.
      val variables =
        try {
          DRSClient.gson.fromJson<Map<String, Any>?>(experiment.variables, object : TypeToken<Map<String, Any?>?>() {}.type)
        } catch (e: Exception) {
          null
        } ?: mapOf()
      variables.map { item ->
        jsonObjectVariables.put(item.key, item.value)
      }
      val jsonObject = JSONObject()
      jsonObject.put("experimentId", experiment.id)
      jsonObject.put("variables", jsonObjectVariables)
      jsonObject.put("apiPath", experiment.apiPath)
      jsonObject.put("variantName", experiment.variantName)
      // Each entry is a JSON string holding experimentId, variables, apiPath and variantName.
      experimentsWithJsonVars.add(jsonObject.toString())
    }
    return experimentsWithJsonVars
  }

  fun getValue(key: String, type: String, defaultValue: String): Any? {
    return when (type) {
      "number" -> {
        // A default that is not an integer is handed back unchanged
        val intValue = try {
          storage.getInt(key, defaultValue.toInt(), ValueType.INT)
        } catch (e: Exception) {
          return defaultValue
        }
        // Stored ints come back as strings, so 42 is returned as "42", while booleans come back as
        // Boolean.
        intValue.toString()
      }
      "string" -> {
        storage.getString(key, defaultValue, ValueType.STRING)
      }
      "boolean" -> {
        // toBoolean is true only for "true" in any letter case, so any other default reads as
        // false.
        storage.getBoolean(key, defaultValue.toBoolean(), ValueType.BOOLEAN)
      }
      else -> {
        // An unknown type never touches storage.
        defaultValue
      }
    }
  }

  fun setValue(key: String, type: String, value: String) {
    when (type) {
      "number" -> {
        try {
          // A value that is not an integer is dropped and nothing is written.
          storage.setInt(key, value.toInt())
        } catch (e: Exception) {
          e.message
        }
      }
      "string" -> storage.setString(key, value)
      "boolean" -> storage.setBoolean(key, value.toBoolean())
    }
  }

  fun removeKey(keys: ArrayList<String>) {
    for (key in keys) {
      storage.remove(key)
    }
  }

  fun removeAll() {
    storage.clear()
  }

  override fun getName() = NAME

  private external fun nativeInstall(jsi: Long)
}
