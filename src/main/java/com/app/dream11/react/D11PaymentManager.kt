package com.app.dream11.react

import android.content.Intent
import com.alralin.commons.ErrorResult
import com.alralin.commons.Result
import com.alralin.commons.fromJson
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/**
 * The React side of the payment SDK: the UPI apps it reports, and the maps its results reach
 * JavaScript as.
 */
object D11PaymentManager {

    /** A UPI app: whether the SDK's own flow pays through it, its package and name, and whether it can pay. */
    data class UPIApp(
        val isSdkFlow: Boolean,
        val packageName: String,
        val appName: String,
        val isAvailable: Boolean,
    )

    /** The values as React's map: booleans, numbers and strings as such, anything else as its text. */
    @JvmStatic
    fun toWritableMap(values: Map<String, Any?>): WritableMap = Arguments.createMap().apply {
        values.forEach { (key, value) ->
            when (value) {
                null -> putNull(key)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Number -> putDouble(key, value.toDouble())
                else -> putString(key, value.toString())
            }
        }
    }

    /**
     * A payment screen that did not succeed: the error its "result" extra carries (the SDK's
     * Result JSON), else an unknown error.
     */
    @JvmStatic
    fun activityResultToMap(data: Intent?): WritableMap {
        val error = data?.getStringExtra("result")?.fromJson<Result>()?.error ?: ErrorResult.unknown()
        return toWritableMap(mapOf("success" to false, "errorCode" to error.code, "errorMessage" to error.description))
    }
}
