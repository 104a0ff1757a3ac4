/*
 * Holds key-value preferences in a plain table and, while the migration flag is on, mirrors them
 * into an encrypted MMKV store. Reads use MMKV only when the flag is on and MMKV already holds the
 * key; otherwise they come from the plain table, and with the flag on the stored value is copied
 * into MMKV along the way. Every put writes the plain table, and writes MMKV too when the flag is
 * on, so switching the flag off later still finds current values. migrateToMmkv bulk-copies the
 * plain table into MMKV once, tracked by a marker kept in the plain table, and reports the outcome
 * to analytics. Typed getters and setters for auth, session and settings keys sit on top of these
 * read and write primitives.
 */
package o

import android.content.Context
import com.app.dream11.core.device.store.database.EventUserParams
import com.app.dream11.core.device.store.database.ValueType
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.RegisteredUserInfo
import java.io.Serializable

/**
 * migrationFlag is a var because setMigrationFlag can flip it at runtime, and every later read,
 * write, clear and contains call follows the new value.
 */
class MmkvPreferenceStore(
    private val context: Context,
    private val crypt: StorageCrypt,
    private var migrationFlag: Boolean,
    private val encryptionKey: String
) : PreferenceStore {

    /**
     * Built on first use. MmkvSingleton caches the first instance it creates, so encryptionKey
     * takes effect only if this is the first caller in the process.
     */
    private val secureStore by lazy {
        MmkvSingleton.getInstance(context, encryptionKey)
    }
    /**
     * Built on first use with the same crypt that migrateToMmkv uses to decrypt this table's raw
     * keys and string values.
     */
    private val plainStore by lazy { SharedPrefTable(context, crypt) }
    private val logger = StorageLogger(this)

    // Reads from MMKV only when migration is on and the key already lives there
    private fun isInSecureStore(key: String): Boolean {
        return migrationFlag && secureStore.contains(key)
    }

    /**
     * Example: with the flag on and "team_name" only in the plain table, the first read goes
     * through plainValue, which copies the value into MMKV, so the next read is served by
     * secureValue.
     */
    private fun <T> readValue(key: String, defaultValue: T, type: ValueType): T {
        return if (isInSecureStore(key)) secureValue(key, defaultValue, type)
        else plainValue(key, defaultValue, type)
    }

    /**
     * MMKV is written before the plain table; the plain copy is always kept so the plain table
     * stays complete whichever way the flag is later set.
     */
    private fun <T> writeValue(key: String, value: T) {
        if (migrationFlag)
            writeSecure(key, value)
        writePlain(key, value)
    }

    /**
     * The default is cast to the type named by ValueType, so a mismatched default throws
     * ClassCastException. For LONG an Int default is widened, and any other default is returned as
     * is without a read.
     */
    private fun <T> plainValue(key: String, value: T, type: ValueType): T {
        val result: Any? = when (type) {
            ValueType.BOOLEAN -> plainStore.getBoolean(key, value as Boolean)
            ValueType.INT -> plainStore.getInt(key, value as Int)
            ValueType.FLOAT -> plainStore.getFloat(key, value as Float)
            ValueType.STRING -> plainStore.getString(key, value.toString())
            ValueType.LONG -> when (value) {
                is Long -> plainStore.getLong(key, value)
                is Int -> plainStore.getLong(key, value.toLong())
                else -> value
            }
        }
        // Copy the value read from shared prefs into MMKV while migration is on
        if (migrationFlag && plainStore.contains(key)) {
            // Only keys that exist in the plain table are copied, so a default returned for a
            // missing key is never saved into MMKV; result already has the stored type, so
            // writeSecure picks the matching put.
            writeSecure(key, result)
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * type is passed through because MmkvSingleton keeps numbers as strings and needs it to parse
     * them back.
     */
    private fun <T> secureValue(key: String, value: T, type: ValueType): T {
        val result: Any? = when (type) {
            ValueType.BOOLEAN -> secureStore.getBoolean(key, value as Boolean, type)
            ValueType.INT -> secureStore.getInt(key, value as Int, type)
            ValueType.FLOAT -> secureStore.getFloat(key, value as Float, type)
            ValueType.STRING -> secureStore.getString(key, value.toString(), type)
            ValueType.LONG -> when (value) {
                is Long -> secureStore.getLong(key, value, type)
                is Int -> secureStore.getLong(key, value.toLong(), type)
                else -> value
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Dispatches on the runtime type; null or any other type matches no branch and nothing is
     * written.
     */
    private fun <T> writeSecure(key: String, value: T) {
        when (value) {
            is Boolean -> secureStore.putBoolean(key, value)
            is Float -> secureStore.putFloat(key, value)
            is Int -> secureStore.putInt(key, value)
            is Long -> secureStore.putLong(key, value)
            is String -> secureStore.putString(key, value)
        }
    }

    /**
     * Same dispatch as writeSecure, aimed at the plain table.
     */
    private fun <T> writePlain(key: String, value: T) {
        when (value) {
            is Boolean -> plainStore.putBoolean(key, value)
            is Float -> plainStore.putFloat(key, value)
            is Int -> plainStore.putInt(key, value)
            is Long -> plainStore.putLong(key, value)
            is String -> plainStore.putString(key, value)
        }
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return readValue(key, defaultValue, ValueType.INT)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return readValue(key, defaultValue, ValueType.LONG)
    }

    override fun getString(key: String, defaultValue: String?): String {
        // A null default becomes "", so this path never returns null.
        return readValue(key, defaultValue ?: "", ValueType.STRING)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return readValue(key, defaultValue, ValueType.BOOLEAN)
    }

    override fun putInt(key: String, value: Int) {
        writeValue(key, value)
    }

    override fun putLong(key: String, value: Long) {
        writeValue(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        writeValue(key, value)
    }

    override fun putString(key: String, value: String?) {
        // A null value is dropped rather than deleting the key, so the previously stored value
        // stays.
        if (value != null) {
            writeValue(key, value)
        }
    }

    override fun putBoolean(key: String, value: Boolean) {
        writeValue(key, value)
    }

    override fun clearAll() {
        // With the flag off, MMKV keeps its contents; only the plain table is cleared.
        if(migrationFlag)
           secureStore.clearAll()
        plainStore.clearAll()
    }

    override fun remove(key: String) {
        if(migrationFlag)
            secureStore.remove(key)
        plainStore.remove(key)
    }

    override fun getAllKeys(): Array<String>? {
        // Keys come only from MMKV; with the flag off an empty array is returned even if the plain
        // table has entries.
        return if (migrationFlag) secureStore.allKeys() else arrayOf()
    }

    override fun contains(key: String): Boolean {
        // With the flag on only MMKV is asked, so a key still held only in the plain table reports
        // false here even though readValue would return its value.
        return if (migrationFlag) secureStore.contains(key) else plainStore.contains(key)
    }

    // Copies every shared pref entry into MMKV once and reports the result
    override fun migrateToMmkv() {
        // Resetting the marker while the flag is off makes the full copy run again the next time
        // the flag is on.
        if (!migrationFlag) {
            hasMigratedToMmkv = false
        }
        if (migrationFlag && !hasMigratedToMmkv) {
            try {
                val startTime = System.currentTimeMillis()
                val unMigratedKeys = LinkedHashSet<String>()
                val totalKeys = LinkedHashSet<String>()
                // Any existing MMKV content is wiped first, so after the copy MMKV holds only what
                // this pass wrote and the count below reflects this run.
                if (secureStore.allKeys() != null) {
                    val existingKeys = secureStore.allKeys()
                    if (existingKeys != null && existingKeys.isNotEmpty()) {
                        secureStore.clearAll()
                    }
                }
                StorageLogger.debug("D11Storage.SharedPrefTable: " + plainStore.entries.size)
                val tableEntries = plainStore.entries
                // Each raw key is decrypted before use; string values are decrypted too, while
                // booleans and numbers are stored as they are.
                for (entry in tableEntries.entries) {
                    val key = entry.key as String
                    val value = entry.value
                    totalKeys.add(crypt.decrypt(key))
                    when (value) {
                        is Boolean -> secureStore.putBoolean(crypt.decrypt(key), value)
                        is Int -> secureStore.putInt(crypt.decrypt(key), value)
                        is Float -> secureStore.putFloat(crypt.decrypt(key), value)
                        is Long -> secureStore.putLong(crypt.decrypt(key), value)
                        is String -> secureStore.putString(crypt.decrypt(key), crypt.decrypt(value) as String)
                        else -> {
                            // Entries of any other type are skipped and their decrypted keys
                            // collected for the success event.
                            unMigratedKeys.add(crypt.decrypt(key))
                            ErrorReporter.log("SharedPrefTable found object of unknown type key $key value $value")
                        }
                    }
                }
                // The marker is set before the counts are taken; later calls skip the copy until
                // the marker is reset.
                hasMigratedToMmkv = true
                val sharedPrefEntryCount = plainStore.entries.size
                val mmkvEntryCount = secureStore.allKeys()?.size ?: 0
                // Integer percentage, for example 120 MMKV keys from 125 entries gives 12000 / 125
                // = 96.
                val migrationPercentage = mmkvEntryCount * 100 / sharedPrefEntryCount
                // Duration is wall-clock milliseconds, sent as a string.
                val endTime = System.currentTimeMillis()
                trackMigrationSuccess(
                    sharedPrefEntryCount,
                    mmkvEntryCount,
                    migrationPercentage,
                    totalKeys,
                    unMigratedKeys,
                    (endTime - startTime).toString()
                )
            } catch (e: Exception) {
                // A null exception message becomes the text "null" through toString.
                trackMigrationFailure(e.message.toString())
                ErrorReporter.logException(e)
            }
        }
    }

    /**
     * Changes routing for all later calls only; it does not start a migration.
     */
    override fun setMigrationFlag(migrationFlag: Boolean) {
        this.migrationFlag = migrationFlag
    }

    /**
     * Kept in the plain table, so the MMKV wipe at the start of migrateToMmkv does not erase it.
     */
    private var hasMigratedToMmkv: Boolean
        get() = plainStore.getBoolean("has_migrated_to_greenfield_mmkv", false)
        set(value) {
            plainStore.putBoolean("has_migrated_to_greenfield_mmkv", value)
        }

    /**
     * The event is handed to AsyncExecutor rather than sent on the calling thread. Key sets are
     * sent in LinkedHashSet toString form, for example "[user_id, team_name]", in insertion order.
     */
    private fun trackMigrationSuccess(
        sharedPrefEntryCount: Int,
        mmkvEntryCount: Int?,
        migrationPercentage: Int,
        totalKeys: Set<String>,
        unMigratedKeys: Set<String>,
        migrationDuration: String
    ) {
        AsyncExecutor.execute {
            AnalyticsManager.getInstance().getTracker().trackEvent(
                StorageMigrationSuccessEvent(
                    MmkvEntryCount(mmkvEntryCount ?: 0),
                    MigrationDuration(migrationDuration),
                    MigrationPercentage(migrationPercentage.toDouble()),
                    SharedPrefEntryCount(sharedPrefEntryCount),
                    TotalKeys(totalKeys.toString()),
                    UnMigratedKeys(unMigratedKeys.toString())
                ),
                EventTracker.IN_HOUSE
            )
        }
    }

    /**
     * Same async path as the success event, carrying only the error text.
     */
    private fun trackMigrationFailure(message: String) {
        AsyncExecutor.execute {
            AnalyticsManager.getInstance().getTracker().trackEvent(
                StorageMigrationFailureEvent(ErrorMessage(message)),
                EventTracker.IN_HOUSE
            )
        }
    }

    /**
     * Stored as a JSON string via putString, so it follows the same dual-write rules and the same
     * read routing.
     */
    override fun setObject(key: String, modelObject: Serializable) {
        val json = JsonSerializerProvider.getInstance().getSerializer().toJson(modelObject)
        putString(key, json)
    }
    /**
     * A missing key yields "" from getString; any exception thrown while parsing is logged and
     * null is returned.
     */
    override fun <M : Serializable> getObject(key: String, classOfModelObject: Class<M>): M? {
        val json = getString(key, "")
        return try {
            JsonSerializerProvider.getInstance().getSerializer().fromJson(json, classOfModelObject)
        } catch (e: java.lang.Exception) {
            StorageLogger.error(
                "Cannot convert string obtained from prefs into collection of type " + classOfModelObject.name,
                e
            )
            null
        }
    }

    override fun getUserId(): Int {
        return getInt("user_id")
    }

    override fun getEmailId(): String? {
        return getString("email_id")
    }

    override fun getUserFullName(): String? {
        return getString("user_full_name")
    }

    override fun getAccessToken(): String? {
        return getString("access_token")
    }

    override fun getTeamName(): String {
        return getString("team_name")
    }

    override fun getRefreshToken(): String {
        return getString("refresh_token")
    }

    /**
     * Nullable strings are written only when present, so missing fields leave earlier stored
     * values untouched; the ints and the onboarding boolean are always written.
     */
    override fun saveAuthResponse(authResponse: AuthResponse) {
        putInt("user_id", authResponse.userId)
        authResponse.email?.let { putString("email_id", authResponse.email) }
        authResponse.userType?.let { putString("user_type", authResponse.userType) }
        authResponse.teamName?.let { putString("team_name", authResponse.teamName) }
        authResponse.accessToken?.let { putString("access_token", authResponse.accessToken) }
        authResponse.refreshToken?.let { putString("refresh_token", authResponse.refreshToken) }
        putBoolean("shouldShowOnboarding", authResponse.isShouldShowOnboarding)
        authResponse.stateName?.let { putString("user_state_name", authResponse.stateName) }
        putInt("user_state_id", authResponse.stateId)
        putInt("user_geo_state_id", authResponse.geoStateId)

        val userDetails = authResponse.userDetails
        // Mobile verification is saved only when userInfo is present.
        userDetails?.let {
            if(userDetails.userInfo != null)
                putBoolean("is_mobile_number_phone_verified", userDetails.userInfo.isMobileVerified)
        }
        val firebaseConfig = authResponse.firebaseConfig
        // Written only when firebaseConfig is present.
        if (firebaseConfig != null)
            setObject("firebase_config_new", firebaseConfig)

        // User info is saved only when verifiedStatus is set as well. saveUserInfo writes
        // team_name again, so a non-null userInfo.teamName overwrites the value written from
        // authResponse.teamName above.
        if(userDetails != null) {
            if (userDetails.verifiedStatus != null) {
                putString("verified_status", userDetails.verifiedStatus)
                val userInfo = userDetails.userInfo
                if (userInfo != null) {
                    saveUserInfo(userInfo)
                }
            }
        }
    }
    /**
     * Each field goes through putString, so null fields are skipped and keep their old values.
     */
    private fun saveUserInfo(userInfo: RegisteredUserInfo) {
        putString("referral_code", userInfo.shortRefCode)
        putString("mobile", userInfo.mobileNum)
        putString("user_full_name", userInfo.userFullName)
        putString("segment", userInfo.userSegment)
        putString("utm_source", userInfo.utmSource)
        putString("utm_ref", userInfo.utmRef)
        putString("team_name", userInfo.teamName)
    }

    override fun setUtmTerm(utmTerm: String) {
        putString("utm_term", utmTerm)
    }

    override fun setFirstLaunchFlag(isFirstLaunch: Boolean) {
        putBoolean("first_launch", isFirstLaunch)
    }

    override fun isFirstLaunch(): Boolean {
        return getBoolean("first_launch", false)
    }

    override fun setClientConfigData(data: String) {

        putString(StorageKeys.clientConfigDataApiKey, data)
    }

    override fun getClientConfigData(): String {
        return getString(StorageKeys.clientConfigDataApiKey, "")
    }

    override fun setSiteId(siteId: String) {
        putString(StorageKeys.siteIdKey, siteId)
    }

    override fun setUserSite(userSite: String) {
        putString(StorageKeys.afGameIdKey, userSite)
    }

    override fun getUserSiteId(): String? {
        return getString(StorageKeys.afGameIdKey)
    }

    override fun setAdvertiserId(advertiserId: String) {
        putString("advertiser_id", advertiserId)
    }

    override fun getAdvertiserId(): String? {
        return getString("advertiser_id")
    }

    override fun setFcmToken(fcmToken: String) {
        putString("fcm_token", fcmToken)
    }

    override fun setUserLanguage(userLanguage: String) {
        putString("user_language", userLanguage)
    }

    override fun getAppLanguage(): String? {
        return getString("app_language")
    }

    override fun getUserLanguage(): String? {
        return getString("user_language")
    }

    override fun getLangChanged(): Boolean {
        return getBoolean("lang_changed")
    }

    /**
     * Always stores an empty string under this key.
     */
    override fun setGeoLocationData() {
        val locationData = ""
        putString("geo_location_data", locationData)
    }
    override fun setUserPropertyBlob(setUserPropertyBlob: String) {
        putString("user_property_blob", setUserPropertyBlob)
    }

    /**
     * Missing or empty JSON returns null without parsing; a parse exception is reported and null
     * is returned.
     */
    override fun getUserPropertyBlob(): EventUserParams? {

        val json = getString("user_property_blob", "")
        return if (json.isNotEmpty()) {
            try {
                JsonSerializerProvider.getInstance().getSerializer().fromJson(json, EventUserParams::class.java)
            } catch (e: Exception) {
                ErrorReporter.logException(e)
                null
            }
        } else {
            null
        }
    }

    override fun getGuruHomeTagCount(): Int {
        return getInt("guru_home_tag_count", 0)
    }

    override fun setInstallSourceChanged() {
        putBoolean("isInstallSourceChanged", true)
    }

    override fun setFirebaseTokenSent(isSent: Boolean) {
        putBoolean("firebase_token_sent", isSent)
    }

    override fun isFirebaseTokenSent(): Boolean {
        return getBoolean("firebase_token_sent", false)
    }

    override fun setExperimentToken(experimentToken: String) {
        putString("experiment-token", experimentToken)
    }

    override fun getExperimentToken(): String? {
        return getString("experiment-token")
    }

    override fun setProfileLiteNeeded(isProfileLiteNeeded: Boolean) {
        putBoolean(StorageKeys.profileLiteNeededKey, isProfileLiteNeeded)
    }

    override fun getProfileLiteNeeded(): Boolean {
        // Defaults to true when the key was never stored.
        return getBoolean(StorageKeys.profileLiteNeededKey, true)
    }

    // Clears everything except the values that must survive a logout
    override fun clearSession() {
        // These values are read before clearAll because clearAll empties the plain table and, with
        // the flag on, MMKV as well.
        val profileBgImgUrl = getString(StorageKeys.profileBgImgUrlKey)
        val language = getString("app_language")
        val fcmToken = getString("fcm_token")
        val gameConfig = getString("game_config_new")
        val phoneNumber = getString("unifiedCachedPhoneNumber")
        clearAll()
        putString(StorageKeys.profileBgImgUrlKey, profileBgImgUrl)
        putString("app_language", language)
        putString("fcm_token", fcmToken)
        putString("unifiedCachedPhoneNumber", phoneNumber)
        putString("game_config_new", gameConfig)
        // The tooltip counter is set to 0 rather than restored.
        putInt(StorageKeys.updateMarketGuruToolTipKey, 0)
        // Records the current crypt state in the freshly cleared store.
        putBoolean("is_encrypted", crypt.isEnabled())

    }
    override fun setUserType(userType: String) {
        putString("user_type", userType)
    }
}
