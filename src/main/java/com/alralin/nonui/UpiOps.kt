/*
 * Reports which UPI ways can be offered and starts UPI payments. Answers go to a ResponseListener.
 * The collect check and the server's app list are GraphQL queries that run on the io scheduler and
 * report Loading, then Complete or Error, on the main thread. The intent check and the device app
 * list answer at once from the device's resolved UPI activities. init stores the Application that
 * the app checks need. Payments either start an activity for a result under the caller's request
 * code or are handed to o.UpiLauncher and o.UpiPaymentHelper.
 */
package com.alralin.nonui

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppHealth
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.graphql.type.Customer
import com.alralin.upi.UpiActivity
import com.alralin.upi.UpiWebViewActivity
import android.content.Intent
import com.apollographql.apollo.api.Input
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import o.GraphQlClient
import o.PaymentFlow
import o.PhonePePaymentHandler
import o.UpiAvailabilityChecker
import o.UpiLauncher
import o.UpiPaymentHelper

/**
 * Entry point for UPI: which UPI ways can be offered (collect, the device's UPI apps, the in-app
 * SDKs) and the payments through them, each opened on the UPI payment screen for a result.
 */
object UpiOps {

    /**
     * Set only by init. It stays null until init runs, and a later init replaces it.
     */
    private var application: Application? = null

    /**
     * Each query adds its subscription here and removes it again in doFinally, so the set holds
     * only queries still running; nothing in this object clears it as a whole.
     */
    private val disposables = CompositeDisposable()

    fun init(application: Application) {
        this.application = application
    }

    /**
     * Collect is offered when the server enables it, an app intent when a UPI app is installed;
     * Google Pay and Paytm when their app is installed, PhonePe when its SDK finds it usable.
     * Before init there is no application to look in, so none of the apps is offered.
     */
    fun shouldShowUpiSDK(upi: UPI, base64Request: String, checksum: String, listener: ResponseListener<UpiAvailability>) {
        when (upi) {
            // A failed collect query is reported to the caller as Complete with REQUEST_FAILED,
            // not as Error. An enabled instrument gives SUCCESS and a disabled one gives
            // HEALTH_DOWN.
            UPI.UPI_COLLECT -> getUpiCollectAvailability(base64Request, checksum, object : ResponseListener<UpiCollectAvailability> {
                override fun onEvent(response: Response<UpiCollectAvailability>) {
                    when (response) {
                        is Response.Complete -> listener.onEvent(Response.Complete(
                            if (response.data.isInstrumentEnabled) UpiAvailability(upi, true, AvailabilityCode.SUCCESS)
                            else UpiAvailability(upi, false, AvailabilityCode.HEALTH_DOWN)))
                        is Response.Error -> listener.onEvent(Response.Complete(UpiAvailability(upi, false, AvailabilityCode.REQUEST_FAILED)))
                        // Loading from the query is passed through, so the caller sees Loading
                        // before the Complete.
                        Response.Loading -> listener.onEvent(Response.Loading)
                    }
                }
            })
            UPI.UPI_INTENT -> {
                // True only when init has run and at least one UPI activity resolves. For example,
                // two apps give SUCCESS and none gives APP_NOT_INSTALLED. This branch answers
                // synchronously, with no Loading.
                val installed = application?.let { UpiLauncher.queryUpiApps(it).isNotEmpty() } ?: false
                listener.onEvent(Response.Complete(
                    UpiAvailability(upi, installed, if (installed) AvailabilityCode.SUCCESS else AvailabilityCode.APP_NOT_INSTALLED)))
            }
            // The listener goes to the flow, which reports on its own. When application is null,
            // let yields null and the elvis reports APP_NOT_INSTALLED instead; PHONEPE and
            // PAYTM_UPI below follow the same pattern.
            UPI.GPAY -> application?.let { PaymentFlow(listener).start(it, base64Request, checksum) }
                ?: listener.onEvent(Response.Complete(UpiAvailability(upi, false, AvailabilityCode.APP_NOT_INSTALLED)))
            UPI.PHONEPE -> application?.let { PhonePePaymentHandler(listener).start(it, base64Request, checksum) }
                ?: listener.onEvent(Response.Complete(UpiAvailability(upi, false, AvailabilityCode.APP_NOT_INSTALLED)))
            UPI.PAYTM_UPI -> application?.let { UpiAvailabilityChecker(listener).checkAvailability(it, base64Request, checksum) }
                ?: listener.onEvent(Response.Complete(UpiAvailability(upi, false, AvailabilityCode.APP_NOT_INSTALLED)))
            else -> listener.onEvent(Response.Complete(UpiAvailability(upi, false, AvailabilityCode.APP_NOT_INSTALLED)))
        }
    }

    /**
     * The merchant and account keys and the customer all come from decoding base64Request. The
     * result is mapped to UpiCollectAvailability on the main thread.
     */
    fun getUpiCollectAvailability(base64Request: String, checksum: String, listener: ResponseListener<UpiCollectAvailability>) {
        val authModel = base64Request.asAuthModel()
        // doFinally must remove the very Disposable that subscribe returns, which exists only
        // after subscribe, so it is filled in by also.
        lateinit var subscription: Disposable
        disposables.add(
            GraphQlClient.graphQlInterface().checkUpiCollectAvailability(
                merchantKey = authModel.merchantKey,
                accountKey = authModel.accountKey,
                customer = customer(base64Request),
                checksum = checksum,
                base64Request = base64Request
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .doFinally { disposables.delete(subscription) }
                .subscribe(
                    {
                        // With no availability in the answer, the default UpiCollectAvailability()
                        // is sent. Otherwise enabled is the negation of isDisabled, a missing icon
                        // becomes "" and a missing disablePayment counts as false.
                        val availability = it.upiCollectAvailability
                        listener.onEvent(Response.Complete(
                            if (availability == null) UpiCollectAvailability()
                            else UpiCollectAvailability(!availability.isDisabled, availability.health?.let { health ->
                                UpiAppHealth(health.message, health.textColor, health.icon?.src ?: "",
                                    HealthStatus.getObject(health.disablePayment ?: false, health.message))
                            })))
                    },
                    { listener.onEvent(Response.Error(it)) }
                ).also { subscription = it }
        )
    }

    /**
     * The device's UPI apps that the server lists and hasn't blacklisted, each with the server's
     * health of it. The server names an app by its package.
     */
    fun getUpiAppsList(activity: Activity, base64Request: String, checksum: String, listener: ResponseListener<UpiAppsResponse>) {
        // Same query pattern as the collect check: keys and customer come from base64Request, with
        // Loading, then the filtered list or Error.
        val authModel = base64Request.asAuthModel()
        lateinit var subscription: Disposable
        disposables.add(
            GraphQlClient.graphQlInterface().getUpiIntentAppList(
                merchantKey = authModel.merchantKey,
                accountKey = authModel.accountKey,
                customer = customer(base64Request),
                checksum = checksum,
                base64Request = base64Request
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .doFinally { disposables.delete(subscription) }
                .subscribe(
                    { data ->
                        val serverApps = data.upiIntentApps.orEmpty().filterNotNull().filter { !it.isBlacklisted }
                        // Apps keep the device's order and are kept only when a non-blacklisted
                        // server entry names their package, ignoring case. For example, device
                        // apps A and B with the server listing only "b" give one entry, B with its
                        // health. If the server lists a package twice, the first entry wins.
                        val apps = ArrayList<UpiApp>()
                        deviceUpiApps(activity).forEach { app ->
                            serverApps.firstOrNull { it.name.equals(app.packageName, ignoreCase = true) }?.let { serverApp ->
                                apps.add(app.copy(upiHealth = serverApp.health?.let { health ->
                                    UpiAppHealth(health.message, health.textColor, health.icon?.src ?: "",
                                        HealthStatus.getObject(health.disablePayment ?: false, health.message))
                                }))
                            }
                        }
                        // When nothing matches, the list is empty but it is still reported as
                        // Complete.
                        listener.onEvent(Response.Complete(UpiAppsResponse(apps)))
                    },
                    { listener.onEvent(Response.Error(it)) }
                ).also { subscription = it }
        )
    }

    /**
     * Answers synchronously with no Loading, no server filtering and no health on any app.
     */
    fun getDeviceUpiApps(context: Context, listener: ResponseListener<UpiAppsResponse>) {
        listener.onEvent(Response.Complete(UpiAppsResponse(deviceUpiApps(context))))
    }

    /**
     * The chosen UpiApp, as listed by getUpiAppsList or getDeviceUpiApps, is passed on whole.
     */
    fun payWithUpiApp(activity: Activity, base64Request: String, checksum: String, upiApp: UpiApp, requestCode: Int) {
        UpiLauncher.launch(activity, base64Request, checksum, upiApp, requestCode)
    }

    /**
     * Here the app is named only by its package name.
     */
    fun payWithUpiIntentPackageAppName(activity: Activity, base64Request: String, checksum: String, upiPackageName: String, requestCode: Int) {
        UpiPaymentHelper.launchUpi(activity, base64Request, checksum, upiPackageName, requestCode)
    }

    /** The collect page for a payment request sent to the customer's UPI id. */
    fun getVpaIntent(activity: Activity, base64Request: String, checksum: String, vpa: String, requestCode: Int): Intent =
        UpiWebViewActivity.createIntent(activity, base64Request, checksum, vpa)

    /**
     * Opens the collect page for the given UPI id and returns its result under requestCode.
     */
    fun payWithVPA(activity: Activity, base64Request: String, checksum: String, vpa: String, requestCode: Int) {
        activity.startActivityForResult(getVpaIntent(activity, base64Request, checksum, vpa, requestCode), requestCode)
    }

    /**
     * Google Pay and PhonePe both open UpiActivity, and the UPI value chooses the flow; offerTags
     * may be null.
     */
    fun payWithGPay(activity: Activity, base64Request: String, checksum: String, offerTags: List<String>?, requestCode: Int) {
        activity.startActivityForResult(UpiActivity.buildIntent(activity, base64Request, checksum, UPI.GPAY, offerTags), requestCode)
    }

    fun payWithPhonePe(activity: Activity, base64Request: String, checksum: String, offerTags: List<String>?, requestCode: Int) {
        activity.startActivityForResult(UpiActivity.buildIntent(activity, base64Request, checksum, UPI.PHONEPE, offerTags), requestCode)
    }

    /**
     * Each resolved activity becomes a UpiApp made of its class name, package, user-visible label
     * and a null health. getUpiAppsList later copies in the server's health.
     */
    private fun deviceUpiApps(context: Context): ArrayList<UpiApp> {
        val apps = ArrayList<UpiApp>()
        UpiLauncher.queryUpiApps(context).forEach {
            apps.add(UpiApp(it.activityInfo.name, it.activityInfo.packageName, it.loadLabel(context.packageManager).toString(), null))
        }
        return apps
    }

    /**
     * Decodes base64Request again. The id is passed as is, while phone, email and meta are wrapped
     * as optional inputs.
     */
    private fun customer(base64Request: String): Customer {
        val authModel = base64Request.asAuthModel()
        return Customer(authModel.customer.id, Input.optional(authModel.customer.phone), Input.optional(authModel.customer.email), Input.optional(authModel.customer.meta))
    }
}
