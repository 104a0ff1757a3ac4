/*
 * Answers the UPI bridge with device facts and sends SMS for it. sendSms picks the SmsManager of
 * the requested SIM slot and may register a receiver that logs each send's result. It records
 * every queued message with the bridge's tracker. The other calls return JSON strings or booleans
 * read from Build, the settings and the telephony services.
 */
package `in`.dortarix.hyperupi

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import `in`.dortarix.hyper.core.BridgeComponents
import org.json.JSONArray
import org.json.JSONObject

/** The UPI bridge's device work: the SIM-binding SMS, device and SIM details. */
class UPIUtils(private val bridgeComponents: BridgeComponents) {
    private val context: Context = bridgeComponents.context

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * The list is empty without READ_PHONE_STATE, or when the service is missing or returns null,
     * so callers see no SIMs rather than a SecurityException.
     */
    private fun activeSubscriptions() =
        if (granted(Manifest.permission.READ_PHONE_STATE)) {
            (context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager)
                ?.activeSubscriptionInfoList.orEmpty()
        } else {
            emptyList()
        }

    /**
     * Sends [message] to each destination from the SIM in slot [sim]. With [registerComponentCallback]
     * "1" each send's result is tracked (with [loadingScreen]) until the bridge is reset, which
     * unregisters the receiver through the callback handed to [onReset].
     */
    fun sendSms(
        sim: String,
        destination: Array<String?>,
        message: String?,
        registerComponentCallback: String,
        loadingScreen: String?,
        onReset: (ResetCallback) -> Unit,
    ) {
        val tracker = bridgeComponents.trackerInterface
        try {
            // A slot that isn't a number, such as "sim1", falls back to slot 0. "1" picks the SIM
            // whose slot index is 1.
            val slot = sim.toIntOrNull() ?: 0
            val subscription = activeSubscriptions().firstOrNull { it.simSlotIndex == slot }
            // With no active subscription in that slot, or no permission to list subscriptions,
            // the default SmsManager sends the message.
            @Suppress("DEPRECATION")
            val smsManager = if (subscription != null) {
                SmsManager.getSmsManagerForSubscriptionId(subscription.subscriptionId)
            } else {
                SmsManager.getDefault()
            }
            var sentIntent: PendingIntent? = null
            if (registerComponentCallback == "1") {
                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        tracker.trackAction("system", "info", "sms", "SMS_SENT", "$resultCode $loadingScreen")
                    }
                }
                // The receiver is not exported and the broadcast is tied to this app's package, so
                // only this app's own SMS_SENT reaches it. It stays registered until the reset
                // callback runs.
                ContextCompat.registerReceiver(context, receiver, IntentFilter(SMS_SENT), ContextCompat.RECEIVER_NOT_EXPORTED)
                onReset(ResetCallback { context.unregisterReceiver(receiver) })
                // One PendingIntent serves every destination, so the receiver runs once per send.
                // It logs the result code and the screen label, e.g. "-1 otp" for RESULT_OK with
                // loadingScreen "otp". FLAG_IMMUTABLE is required from Android 12 on.
                sentIntent = PendingIntent.getBroadcast(
                    context, 0, Intent(SMS_SENT).setPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE,
                )
            }
            // Null entries are skipped. Each number is logged as queued once it is handed over,
            // before any send result is known.
            for (number in destination.filterNotNull()) {
                smsManager.sendTextMessage(number, null, message, sentIntent, null)
                tracker.trackAction("system", "info", "sms", "SMS_QUEUED", number)
            }
        } catch (e: Exception) {
            // Any failure, such as a missing SEND_SMS permission, is logged rather than thrown,
            // and numbers after the failing one are not sent.
            tracker.trackAndLogException("UPIUtils", "action", "system", "send_sms", "SMS Exception", e)
        }
    }

    fun getDeviceDetails(): String = JSONObject()
        .put("manufacturer", Build.MANUFACTURER)
        .put("model", Build.MODEL)
        .put("os", "Android")
        .put("os_version", Build.VERSION.RELEASE)
        .put("sdk_version", Build.VERSION.SDK_INT)
        .put("android_id", Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
        .put("package_name", context.packageName)
        .toString()

    /** The active SIMs' slot, carrier and subscription, or null without phone-state permission. */
    fun getSimOperators(): String? {
        // With the permission but no active SIM, the result is "[]", not null.
        if (!granted(Manifest.permission.READ_PHONE_STATE)) return null
        val operators = JSONArray()
        for (info in activeSubscriptions()) {
            operators.put(
                JSONObject()
                    .put("slotId", info.simSlotIndex)
                    .put("subscriptionId", info.subscriptionId)
                    .put("carrierName", info.carrierName?.toString())
                    .put("displayName", info.displayName?.toString()),
            )
        }
        return operators.toString()
    }

    /**
     * A missing setting reads as 0, meaning off.
     */
    fun isAirplaneModeOn(): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

    fun isSimActive(simSlot: Int): Boolean =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.getSimState(simSlot) == TelephonyManager.SIM_STATE_READY

    companion object {
        private const val SMS_SENT = "in.dortarix.hyperupi.SMS_SENT"
    }
}
