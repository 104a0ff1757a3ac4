/*
 * Connects the app's analytics interface to the CleverTap SDK. It sets account credentials,
 * registers activity lifecycle tracking and notification channels, and forwards events, login data
 * and profile updates. It also reads push intents for their source and deep link. When the SDK's
 * inbox initializes, the listener emits the unread count through a subject that callers reach via
 * getAction. Profile updates go through pushProfile, which sends only when a non-zero Long
 * "Identity" is present, while login data goes to onUserLogin directly. Most SDK calls are wrapped
 * so that exceptions stay inside this class.
 */
package o

import android.app.Application
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.app.dream11.dream11.AppConstants
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents
import com.clevertap.android.sdk.ActivityLifecycleCallback as LifecycleHelper
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.PushNotificationHandler
import io.reactivex.Observable as EventStream
import io.reactivex.subjects.PublishSubject as EventSubject
import o.AnalyticsProvider as BaseTracker
import o.FullyDrawnReporter as TrackerOptions
import o.LocaleManager as LanguageManager
import o.NotificationTracker as AnalyticsTracker
import o.UserProfile as ProfileUpdateRequest

/**
 * The constructor arguments go to the base tracker and are also kept in fields, because the
 * CleverTap calls here need the application and the data provider directly.
 */
class CleverTapTracker(application: Application, reporter: TrackerOptions, dataProvider: AppDataProvider) : BaseTracker(application, reporter, dataProvider), AnalyticsTracker {
    private val application: Application = application
    /**
     * Mutable because initCleverTap assigns it again from its argument. The profile and token
     * methods read whatever provider was stored last.
     */
    private var dataProvider: AppDataProvider = dataProvider

    /**
     * The listener is created before inboxCountSubject is initialized, but it only reads the
     * subject when the SDK calls back. By then construction has finished and the subject exists.
     */
    private val inboxListener: CTInboxListener = object : CTInboxListener {
        override fun inboxDidInitialize() {
            val cleverTap = CleverTapAPI.getDefaultInstance(DreamApplication.getInstance())
            val countMap = HashMap<String, String>()
            val sb = java.lang.StringBuilder()
            sb.append("")
            // The unread count is turned into a string before it goes into the map. For example, 3
            // unread messages are emitted as {"CTNotificationCount" -> "3"}.
            sb.append(cleverTap!!.getInboxMessageUnreadCount())
            countMap["CTNotificationCount"] = sb.toString()
            inboxCountSubject.onNext(countMap)
        }

        // Later inbox updates emit nothing, so subscribers see a count only when the inbox first
        // initializes.
        override fun inboxMessagesDidUpdate() {}
    }
    /**
     * As a PublishSubject, it gives each subscriber only the emissions made after that subscriber
     * joins. A subscriber added after the inbox has initialized never receives that count.
     */
    private val inboxCountSubject: EventSubject<Map<String, String>> = EventSubject.create()

    /**
     * Credentials and the inbox listener are set up first, then lifecycle callbacks are
     * registered, and channels are created last.
     */
    override fun initialize() {
        initCleverTap(dataProvider)
        registerActivityLifecycle(application)
        // Notification channels exist only from Android O on
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                // Every channel below refers to this group id, so the group is created before
                // them. The importance values 4 and 5 passed below are the platform's high and max
                // notification importance levels.
                CleverTapAPI.createNotificationChannelGroup(application, "dream11.category", "Categories")
                CleverTapAPI.createNotificationChannel(application, "matchalerts", "Match Alerts", "Includes notifications about deadlines. Play every match and win BIG!", 4, "dream11.category", true)
                // Some channels take an extra last argument, the sound file that plays for that
                // channel.
                CleverTapAPI.createNotificationChannel(application, "ipllineupalerts", "Lineup Alerts", "Includes lineup updates. Use this to make sure you have picked the right players for every match!", 4, "dream11.category", true, "dream11_ipl_tune.wav")
                CleverTapAPI.createNotificationChannel(application, "", "", "Iss Hafte Naya Kya? Learn about the special offers every week in the Indian T20 League", 4, "dream11.category", true, "dream11_is_hafte_naya_kya.wav")
                CleverTapAPI.createNotificationChannel(application, "promotions", "Promotions", "Includes notifications about Cash Bonuses, Free Entries & more!", 5, "dream11.category", true)
                CleverTapAPI.createNotificationChannel(application, "recommendations", "Personalised Recommendations", "Includes notifications customised just for YOU!", 4, "dream11.category", true, "congrats.wav")
                CleverTapAPI.createNotificationChannel(application, "payments", "Payments", "Includes notifications about payments, withdrawals and other Playzone transactions", 5, "dream11.category", true)
                CleverTapAPI.createNotificationChannel(application, "others", "Others", "Includes notifications about everything else you need to know", 4, "dream11.category", true)
            } catch (e: Exception) {
                // Channel creation failures are sent to ErrorReporter. The other wrapped calls in
                // this class drop or only print their exceptions.
                ErrorReporter.report(e)
            }

        }
    }

    private fun initCleverTap(provider: AppDataProvider) {
        try {
            dataProvider = provider
            // The provider is queried with a key that decode builds. The account id it returns is
            // passed to changeCredentials below.
            val accountId = provider.getValue(decode(byteArrayOf(-125, -124, -115, -126, -119, -114, -115, -119, -122, -116, -117, -118, -127, -127, -121, -119, -120, -121, -122, -123, -125, -124, -125, -126, -127), null, null, 127 - ExpandableListView.getPackedPositionGroup(0L)).intern())
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The offset adds 126 to the sign of the scroll friction: 127 if positive, 126 if
            // zero, 125 if negative. Credentials are set here, before the default instance is
            // fetched on the next line.
            CleverTapAPI.changeCredentials(accountId, provider.getValue(decode(byteArrayOf(), null, null, (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 126).intern()))
            val cleverTap = CleverTapAPI.getDefaultInstance(DreamApplication.getInstance())
            if (cleverTap != null) {
                cleverTap.getCleverTapID()
                // The listener is attached before initializeInbox, so the initialization callback
                // reaches it.
                cleverTap.setCTNotificationInboxListener(inboxListener)
                cleverTap.initializeInbox()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only CT_PUSH_PROFILE is handled, and every other key is ignored. A value that is not a
     * String makes the cast throw, and that exception is caught here.
     */
    override fun setEventKey(eventKey: AppConstants.EventKeys?, value: Any?) {
        try {
            if (AppConstants.EventKeys.CT_PUSH_PROFILE == eventKey) {
                val profile = HashMap<String, Any?>()
                profile["guest-id"] = value as String?
                pushProfile(profile)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Always returns null, whatever key is given.
     */
    override fun getEventKey(eventKey: AppConstants.EventKeys?): Any? {
        return null
    }

    /**
     * The cast is unchecked. The stream really carries Map<String, String>, so any other T fails
     * only where the subscriber uses the element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getAction(): EventStream<T>? {
        return inboxCountSubject as EventStream<T>
    }

    /**
     * If any getter used while building the profile throws, the whole login is dropped and
     * onUserLogin is never called.
     */
    override fun onAuthResponse(authResponse: AuthResponse?) {
        authResponse ?: return
        val profile = HashMap<String, Any?>()
        try {
            val profileInfo = ProfileInfo()
            profile["teamName"] = authResponse.getTeamName()
            profile["fullName"] = authResponse.getUserDetails().getUserInfo().getUserFullName()
            profile["verificationStatus"] = authResponse.getUserDetails().getVerifiedStatus()
            profile["userSegment"] = authResponse.getUserDetails().getUserInfo().getUserSegment()
            profile["deviceID"] = dataProvider.getDeviceId()
            profile["Identity"] = authResponse.getUserId()
            profile["Name"] = profileInfo.getName()
            profile["firstName"] = authResponse.getFirstName()
            // The "+91" prefix is added only when the mobile number is non-empty. For example,
            // "9876543210" becomes "+919876543210", and an empty number stays "".
            profile["Phone"] = phonePrefix(authResponse.getUserDetails().getUserInfo().getMobileNum()) + authResponse.getUserDetails().getUserInfo().getMobileNum()

            // The offset is 127 minus the thread id shifted right by 22 bits, which gives 127 for
            // any thread id below 4194304.
            profile["appType"] = decode(byteArrayOf(-104, -104, -105, -106, -110, -107, -108, -109, -110, -111, -112), null, null, 127 - (android.os.Process.myTid() shr 22)).intern()

            profile["app_inbox_flag"] = profileInfo.getAppInboxFlag()

            // An email that is blank or only whitespace is left out, so no Email key is sent.
            if (!authResponse.getEmail().isBlank()) {
                profile["Email"] = authResponse.getEmail()
            }
        } catch (e: Exception) {
            return
        }

        try {
            val cleverTap = CleverTapAPI.getDefaultInstance(DreamApplication.getInstance())
            // The profile goes to onUserLogin and not to pushProfile, so the non-zero Identity
            // check does not apply here.
            cleverTap?.onUserLogin(profile)
        } catch (e: Exception) {
        }
    }

    /**
     * Returns true only when a default instance exists and pushEvent does not throw. A null event,
     * a missing instance or an exception all return false.
     */
    override fun logEvent(event: NewEvents?): Boolean {
        event ?: return false
        try {
            val cleverTap = CleverTapAPI.getDefaultInstance(DreamApplication.getInstance())
            if (cleverTap != null) {
                cleverTap.pushEvent(event.getEventName(), event.getPropertiesMap())
                return true
            }
        } catch (ignored: Exception) {
        }

        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun setUserProperties(profileUpdateRequest: ProfileUpdateRequest?) {
        profileUpdateRequest ?: return
        try {
            val profileUpdateRequestMap = profileUpdateRequest.getProperties()
            val profileInfo = ProfileInfo()
            profileUpdateRequestMap["Identity"] = profileUpdateRequest.getUserId()
            profileUpdateRequestMap["Name"] = ProfileInfo().getName()
            profileUpdateRequestMap["guest-id"] = dataProvider.getGuestId()

            profileUpdateRequestMap["appLanguage"] = LanguageManager.getInstance().getDefaultLocale().langKey
            if (profileUpdateRequest.getProperties().containsKey("phone")) {
                // The value is turned into a string to choose the prefix, then the raw value is
                // appended. For example, "9876543210" becomes "+919876543210".
                profileUpdateRequestMap["Phone"] = phonePrefix(profileUpdateRequest.getProperties().get("phone").toString() + "") + profileUpdateRequest.getProperties().get("phone")
                profileUpdateRequestMap.remove("phone")
            }
            if (profileUpdateRequest.getProperties().containsKey("email")) {
                val emailObj = profileUpdateRequest.getProperties().get("email")
                if (emailObj != null) {
                    if (!emailObj.toString().isNullOrBlank()) {
                        profileUpdateRequestMap["Email"] = emailObj
                    }
                }
                // The lowercase "email" key is removed even when the value was null or blank, in
                // which case no Email key remains.
                profileUpdateRequestMap.remove("email")
            }
            profileUpdateRequestMap["app_inbox_flag"] = profileInfo.getAppInboxFlag()

            if (profileUpdateRequest.getProperties().containsKey("firstName")) {
                profileUpdateRequestMap["firstName"] = profileUpdateRequest.getProperties().get("firstName")
            }

            // The cast only changes the static type. pushProfile still needs "Identity" to hold a
            // non-zero Long.
            pushProfile(profileUpdateRequestMap as Map<String, Any?>)
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
        }
    }

    /**
     * Asks the SDK whether the intent's extras mark a CleverTap notification. A null intent or any
     * exception gives false.
     */
    override fun isFromCleverTap(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        return try {
            CleverTapAPI.getNotificationInfo(intent.extras).fromCleverTap
        } catch (e: Exception) {
            e.message
            false
        }
    }

    /**
     * With no extras, a missing data URI gives "". Otherwise the result is the AppUtils deep link
     * if one exists, or else the data string. With extras, the result is the AppUtils deep link if
     * one exists, or else the extras entry under the literal key shown, as a string. A null intent
     * or any exception gives "".
     */
    override fun getDeepLink(intent: Intent?): String? {
        if (intent != null) {
            try {
                if (intent.extras == null) {
                    if (intent.data == null) {
                        return ""
                    }
                    if (AppUtils.hasDeepLink(intent)) {
                        return AppUtils.getDeepLink(intent)
                    }
                    return intent.dataString
                }
                if (!AppUtils.hasDeepLink(intent)) {
                    return intent.extras!!.get("").toString()
                }
                return AppUtils.getDeepLink(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * Reads the stored token under "fcm_token" and does nothing if it is missing or empty.
     * Otherwise it registers the token with CleverTap, where true asks for registration.
     */
    fun pushFcmToken() {
        try {
            val fcmToken = dataProvider.getStorage().getPreferences().getString("fcm_token", "")
            if (TextUtils.isEmpty(fcmToken)) {
                return
            }
            try {
                CleverTapAPI.getDefaultInstance(DreamApplication.getInstance())?.pushFcmRegistrationId(fcmToken, true)
            } catch (e: Exception) {
                e.message
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Static helpers and the decoder's state are shared by every instance of the tracker.
     */
    companion object {
        /**
         * The length and index counters are shared across calls. They must only be changed while
         * holding lock, or two concurrent decodes would overwrite each other's loop position.
         */
        private object DecoderState {
            val lock = Any()
            var length = 0
            var index = 0
        }

        /**
         * The decoder reads from bytes when this flag is true. Otherwise it reads from chars if
         * useDefaultKey is true, and from ints if not.
         */
        private var useByteInput: Boolean = true
        private var useDefaultKey: Boolean = true
        /**
         * Subtracted from every character looked up in keyChars, after indexing.
         */
        private var keyOffset: Int = 91
        private var keyChars: CharArray = charArrayOf()

        /**
         * Exposed as a static method so Java callers can install the SDK's push handler without an
         * instance.
         */
        @JvmStatic
        fun registerNotificationHandler() {
            try {
                CleverTapAPI.setNotificationHandler(PushNotificationHandler.getPushNotificationHandler())
            } catch (e: Exception) {
            }
        }

        /**
         * Registers CleverTap's activity lifecycle callbacks on the application. Any failure is
         * dropped.
         */
        private fun registerActivityLifecycle(application: Application) {
            try {
                LifecycleHelper.register(application)
            } catch (e: Exception) {
            }
        }

        /**
         * Used for both login and property updates. It gives "+91" for any non-empty value and ""
         * for a null or empty one.
         */
        private fun phonePrefix(value: String?): String {
            return if (AppUtils.isEmpty(value)) "" else "+91"
        }

        // Only profiles with a non-zero identity are pushed
        private fun pushProfile(profileUpdateRequest: Map<String, Any?>) {
            // If "Identity" holds a boxed type other than Long, such as an Int, the cast throws
            // and the method returns without pushing. An Identity of 0L also stops the push.
            val cleverTapInstance: CleverTapAPI?
            val identity: Long?
            try {
                cleverTapInstance = CleverTapAPI.getDefaultInstance(DreamApplication.getInstance())
                identity = profileUpdateRequest["Identity"] as Long?
                if (cleverTapInstance == null) {
                    return
                }
            } catch (e: Exception) {
                e.message
                return
            }
            if (identity == null) {
                return
            }
            try {
                if (identity.toLong() != 0L)
                    cleverTapInstance.pushProfile(profileUpdateRequest)
            } catch (e: Exception) {
                e.message
            }
        }

        // Decodes an encoded string literal through the shared key table
        private fun decode(bytes: ByteArray?, ints: IntArray?, chars: CharArray?, offset: Int): String {
            // The key table is not part of this source: nothing is decoded.
            if (keyChars.isEmpty()) return ""
            // The whole decode runs under one lock, because the counters live in the shared
            // DecoderState and not in locals.
            synchronized(DecoderState.lock) {
                val key = keyChars
                val shift = keyOffset
                if (useByteInput) {
                    DecoderState.length = bytes!!.size
                    val result = CharArray(DecoderState.length)
                    DecoderState.index = 0
                    while (DecoderState.index < DecoderState.length) {
                        // The output is reversed: for an input of length 3, result[0] comes from
                        // element 2. The byte path adds offset to form the key index, while the
                        // char and int paths subtract it. Every index must fall inside keyChars,
                        // or the lookup throws.
                        result[DecoderState.index] = key[bytes[DecoderState.length - 1 - DecoderState.index] + offset] - shift
                        DecoderState.index++
                    }
                    return String(result)
                }
                if (useDefaultKey) {
                    DecoderState.length = chars!!.size
                    val result = CharArray(DecoderState.length)
                    DecoderState.index = 0
                    while (DecoderState.index < DecoderState.length) {
                        // The char's code point minus offset selects the key entry, and shift is
                        // then subtracted from that entry.
                        result[DecoderState.index] = key[chars[DecoderState.length - 1 - DecoderState.index].code - offset] - shift
                        DecoderState.index++
                    }
                    return String(result)
                }
                DecoderState.length = ints!!.size
                val result = CharArray(DecoderState.length)
                DecoderState.index = 0
                while (DecoderState.index < DecoderState.length) {
                    // The int path mirrors the char path but uses the raw int value in place of a
                    // code point.
                    result[DecoderState.index] = key[ints[DecoderState.length - 1 - DecoderState.index] - offset] - shift
                    DecoderState.index++
                }
                return String(result)
            }
        }
    }

}
