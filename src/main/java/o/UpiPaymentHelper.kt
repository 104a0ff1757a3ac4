/*
 * Checks whether a given UPI app package is installed and, if so, launches it with a request,
 * reporting failures through UpiLauncher. launchUpi first builds a status stream by scanning the
 * apps returned by UpiLauncher.queryUpiApps. When the package is present, it scans them again to
 * build a UpiApp. Both scans match package names ignoring case, run when subscribed, and in
 * launchUpi execute on the io scheduler with results handled on the main thread. A missing app
 * becomes ErrorResult FE007, which is shown through UpiLauncher.showError.
 */
package o

import android.app.Activity
import android.content.Context
import com.alralin.commons.ErrorResult
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppStatus
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object UpiPaymentHelper {

    /**
     * Emits one UpiApp and completes, or fails with FE007 when no installed app's package matches.
     * The work runs on whichever thread subscribes.
     */
    fun findUpiApp(activity: Activity, upiPackageName: String): Observable<UpiApp> =
        createUpiAppObservable(activity, upiPackageName)

    private fun createStatusObservable(context: Context, upiPackageName: String): Observable<UpiAppStatus> =
        Observable.create<UpiAppStatus> { emitter ->
            emitStatus(context, upiPackageName, emitter)
        }

    private fun emitStatus(
        context: Context,
        upiPackageName: String,
        emitter: ObservableEmitter<UpiAppStatus>
    ) {
        val upiApps = UpiLauncher.queryUpiApps(context)

        var label = ""
        var available = false

        for (app in upiApps) {
            // The first case-insensitive match wins. If none matches, label stays empty and
            // available stays false.
            if (app.activityInfo.packageName.equals(upiPackageName, ignoreCase = true)) {

                label = app.loadLabel(context.packageManager).toString()
                available = true
                break
            }
        }

        emitter.run {
            // This stream never errors. A missing app is reported through the status, and
            // launchUpi turns it into FE007.
            onNext(UpiAppStatus(label, available, false, null))
            onComplete()
        }
    }

    private fun createUpiAppObservable(activity: Activity, upiPackageName: String): Observable<UpiApp> =
        Observable.create<UpiApp> { emitter ->
            emitUpiApp(activity, upiPackageName, emitter)
        }

    private fun emitUpiApp(
        activity: Activity,
        upiPackageName: String,
        emitter: ObservableEmitter<UpiApp>
    ) {
        val upiApps = UpiLauncher.queryUpiApps(activity)

        var isEmitted = false

        val resolveInfo = upiApps.firstOrNull {

            it.activityInfo.packageName.equals(upiPackageName, ignoreCase = true)
        }
        resolveInfo?.let { info ->

            val upiAppName = info.activityInfo.name
            val upiAppPackageName = info.activityInfo.packageName
            val upiAppLabel = info.loadLabel(activity.packageManager).toString()

            // Built from the activity class name, the package name and the user-visible label,
            // with the last field left null.
            val upiApp = UpiApp(
                upiAppName,
                upiAppPackageName,
                upiAppLabel,
                null
            )

            // Set before emitting so that the FE007 check below is skipped once the item and
            // onComplete have been sent.
            isEmitted = true

            emitter.onNext(upiApp)
            emitter.onComplete()
        }

        // onComplete follows a successful onNext, so the stream ends after the single item;
        // downstream acts on that item.
        if (!isEmitted) {
            emitter.onError(ErrorResult("FE007", "Upi App not available"))
        }
    }

    fun launchUpi(
        activity: Activity,
        base64Request: String,
        checksum: String,
        upiPackageName: String,
        requestCode: Int
    ) {
        createStatusObservable(
            context = activity,
            upiPackageName = upiPackageName
        )
            .flatMap { upiAppAvailability ->
                if (upiAppAvailability.isAvailable) {
                    // The query runs a second time here. If the app is gone by then, findUpiApp
                    // itself fails with FE007.
                    findUpiApp(activity, upiPackageName)
                } else {
                    Observable.error<UpiApp>(ErrorResult("FE007", "Upi App not available"))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(

                onNext@{ app ->
                    UpiLauncher.launch(
                        activity = activity,
                        base64Request = base64Request,
                        checksum = checksum,
                        upiApp = app,
                        requestCode = requestCode
                    )
                },

                onError@{ e ->
                    when (e) {
                        is ErrorResult -> {
                            UpiLauncher.showError(
                                activity = activity,
                                code = e.code,
                                message = e.description,
                                requestCode = requestCode
                            )
                        }
                    }
                }
            )
    }
}
