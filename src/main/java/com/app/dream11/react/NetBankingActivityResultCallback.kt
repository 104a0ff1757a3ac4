/*
 * Turns an activity result for request code 600 into a resolved promise. RESULT_OK with a JSON
 * "result" extra whose data is non-null resolves {success: true>; every other outcome resolves
 * with the map D11PaymentManager builds from the intent. As an (Int, Int, Intent?) function it
 * fits wherever an activity-result lambda is taken.
 */
package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.alralin.commons.Result
import com.facebook.react.bridge.Promise
import com.google.gson.Gson

/**
 * Callback implementation for Netbanking activity result
 * 
 * @param callback The promise to resolve
 */
class NetBankingActivityResultCallback(
    private val callback: Promise
) : (Int, Int, Intent?) -> Unit {
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        val PAYMENT_ACTIVITY_REQUEST_CODE = 600

        // Other request codes match no branch, so this callback leaves the promise unsettled.
        when (requestCode) {
            PAYMENT_ACTIVITY_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Null when the intent is null, lacks the "result" extra, or holds a null
                        // string; otherwise Gson parses the JSON into Result.
                        val result: Result? = if (data?.hasExtra("result") == true) {
                            val resultStr = data.getStringExtra("result")
                            if (resultStr != null) {
                                Gson().fromJson(resultStr, Result::class.java)
                            } else {
                                null
                            }
                        } else {
                            null
                        }

                        // A RESULT_OK without result data resolves with the error map, as an
                        // unsuccessful payment does.
                        if (result?.data != null) {
                            // Payment is successful
                            callback.resolve(D11PaymentManager.toWritableMap(mapOf(
                                "success" to true
                            )))
                        } else {
                            callback.resolve(D11PaymentManager.activityResultToMap(data))
                        }
                    }
                    else -> {
                        // Payment is unsuccessful
                        val errorMap = D11PaymentManager.activityResultToMap(data)
                        // Failure is resolved, not rejected, so JS must read the map to tell
                        // outcomes apart.
                        callback.resolve(errorMap)
                    }
                }
            }
        }
    }
}
