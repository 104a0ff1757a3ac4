/*
 * Declares typed accessors for session, auth and device settings on top of KeyValueStore, so
 * callers use named methods instead of raw keys and casts. Getters return nullable types where a
 * value may never have been stored.
 */
package o

import com.app.dream11.core.device.store.database.EventUserParams
import com.app.dream11.model.AuthResponse
import java.io.Serializable

interface SettingsStore : KeyValueStore {
    fun getAccessToken(): String?
    fun getRefreshToken(): String?
    fun getEmailId(): String?
    fun getTeamName(): String?
    fun getUserFullName(): String?
    fun getUserId(): Int
    /**
     * Stores the fields of a login response under their individual keys.
     */
    fun saveAuthResponse(authResponse: AuthResponse)
    fun setObject(key: String, modelObject: Serializable)
    /**
     * Returns null when no object of the requested class can be produced.
     */
    fun <M : Serializable> getObject(key: String, classOfModelObject: Class<M>): M?
    fun setUtmTerm(utmTerm: String)
    fun isFirstLaunch(): Boolean
    fun setClientConfigData(data: String)
    fun getClientConfigData(): String?
    fun setSiteId(siteId: String)
    fun setUserSite(userSite: String)
    fun getUserSiteId(): String?
    fun setAdvertiserId(advertiserId: String)
    fun getAdvertiserId(): String?
    fun setFcmToken(fcmToken: String)
    /**
     * Takes no argument; the implementation chooses what to store.
     */
    fun setGeoLocationData()
    fun setUserPropertyBlob(setUserPropertyBlob: String)
    fun getUserPropertyBlob(): EventUserParams?
    fun setFirstLaunchFlag(isFirstLaunch: Boolean)
    fun getGuruHomeTagCount(): Int
    fun setInstallSourceChanged()
    /**
     * Clears stored session data.
     */
    fun clearSession()
    fun setUserType(userType: String)
    fun setFirebaseTokenSent(isSent: Boolean)
    fun isFirebaseTokenSent(): Boolean
    fun setExperimentToken(experimentToken: String)
    fun getExperimentToken(): String?
    fun setProfileLiteNeeded(isProfileLiteNeeded: Boolean)
    /**
     * Reports whether the lite profile is needed.
     */
    fun getProfileLiteNeeded(): Boolean
}
