package o

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Sends caught errors and custom keys to Firebase Crashlytics. */
object CrashReporter {

    @JvmStatic
    fun report(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    @JvmStatic
    fun setCustomKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
}
