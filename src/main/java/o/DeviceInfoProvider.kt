/*
 * Declares the contract callers use for the device store, with no state and no default bodies, so
 * every member is left to the implementer. Nullable return types mark values an implementation may
 * leave unknown, while non-null ones must always be supplied.
 */
package o

import android.content.Context
import common.AppComponent
import io.reactivex.Single

/**
 * The device store's interface: ids, build and network facts of the device, its preference store
 * and its string ciphers ([DeviceInfo] is the implementation).
 */
interface DeviceInfoProvider {
    /**
     * Nullable, unlike getPreferenceProvider, getPreferenceService and getContextService, which
     * must always return a value.
     */
    fun getPreferenceAccessor(): PreferenceAccessor?
    fun process(httpUrl: String): String
    fun getContext(): Context
    fun getAppComponent(): AppComponent
    fun getVersionCode(): Int
    fun getVersionName(): String?
    fun getAdvertisingId(): String
    fun getDeviceId(): String?
    fun getTelephonyDeviceId(): String?
    fun getMacAddress(): String?
    fun getProduct(): String?
    fun getManufacturer(): String?
    fun getSdkVersion(): String
    fun getDensityBucket(): String?
    fun getModel(): String?
    fun getOsCodeName(): String
    fun getPreferenceProvider(): PreferenceProvider
    fun isNeedEndSessionOnBackground(): String?
    fun isModeSwitched(): String
    fun getDeviceValue(): Int
    fun encrypt(rawjson: String): String
    fun decrypt(decr: String): String
    fun decryptWithAes(value: String): String
    fun encryptWithAes(value: String): String
    fun getAppInfo(): String?
    fun getScreenWidth(): Int
    fun getHttpAgent(): String?
    fun isBackgroundDataRestricted(): Int
    fun getNetworkOperatorName(): String?
    fun isPowerSaveMode(): Boolean
    /**
     * Both answer an IntArray whose length the type does not fix, so callers should check its size
     * before indexing.
     */
    fun getWifiSignal(): IntArray
    fun getLinkBandwidth(): IntArray
    fun isContextFlagged(): Boolean
    fun getAvailableMemory(): String
    fun getTotalMemory(): String
    fun isNetworkConnected(): Boolean
    fun getSupportedAbiList(): Array<String>
    fun md5(android: String): String?
    fun fetchAdvertisingId(): Single<String>
    fun getOsArch(): String?
    fun getPrimaryAbi(): String
    fun getPackageName(): String?
    fun setAndroidId(androidId: String?)
    fun getContextService(): ContextService
    fun getPreferenceService(): PreferenceService
    fun getPlatform(): String
}
