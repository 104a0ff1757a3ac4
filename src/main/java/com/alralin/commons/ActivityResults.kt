package com.alralin.commons

import android.app.Activity

/** The payment screens' result calls in their two-argument form. */
fun <T> finishWithCompleteResult(activity: Activity, result: T) = activity.finishWithCompleteResult(result)

fun finishWithErrorResult(activity: Activity, error: Throwable) = activity.finishWithErrorResult(error)
