package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity

/**
 * Follows the app's screens for the store rating dialog. The lifecycle's calls (an activity
 * created, a screen resumed or destroyed) stand for the tracker's own: an activity to attach to,
 * a screen entered, and the dialog's screen done, which is when its showing is reported.
 */
interface ActivityScreenTracker {
    fun onActivityEntered(className: String?)
    fun onRatingDialogShown(className: String?)
    fun onActivityResumed(activity: Activity)

    fun onActivityCreated(activity: Activity) = onActivityResumed(activity)
    fun onScreenResumed(screenName: String?) = onActivityEntered(screenName)
    fun onScreenDestroyed(screenName: String?) = onRatingDialogShown(screenName)
}

/** Marks the rating data of the session with the store rating mode of the app's own dialog. */
interface StoreRateModeApplier {
    fun reset()
    fun onDialogInvoked(currentTimestampMicros: Long)
    fun applyStoreRateMode(currentTimestampMicros: Long, storeRateData: String?): String?
}
