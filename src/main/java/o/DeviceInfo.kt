/*
 * Gathers device, OS, network and app facts behind one lazily built singleton, and wraps string
 * encryption behind two ciphers. getInstance builds the object once. Its init stores the context
 * and starts building the URL processor on an io thread. Outside the push process it also reads
 * the Android id, telephony data, app version, connectivity manager and advertising id. Most
 * cached values live in the companion, so they are shared process-wide and filled on first call
 * while still null or empty. process waits on a latch for that processor, and both the preference
 * provider and the secure cipher go through process, so any of them can block until the background
 * work ends.
 */
package o

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.ExpandableListView
import com.app.dream11.chat.AESCrypt
import com.app.dream11.chat.ProcessUtils
import com.app.dream11.core.device.IDexguardSecure
import com.app.dream11.dream11.AppConstants
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import common.AppComponent
import common.ErrorLogger
import common.StringCipher
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeviceInfo private constructor(context: Context) : DeviceInfoProvider {

    /**
     * Stays 0 until readAppVersion runs, which happens only outside the push process; telephony
     * and operator fields below keep their defaults there too.
     */
    private var versionCode: Int = 0
    private var preferenceProvider: PreferenceProvider? = null
    private var urlProcessor: UrlProcessor? = null
    private var connectivityManager: ConnectivityManager? = null
    private var preferenceAccessor: PreferenceAccessor? = null
    /**
     * Starts as "0", and getTelephonyDeviceId also answers "0" whenever this is null or empty.
     */
    private var telephonyDeviceId: String? = "0"
    private var operatorName: String? = ""
    private var manufacturer: String? = ""
    /**
     * Set only after a read that did not throw, so a failed read leaves it false and the next
     * getDeviceValue call tries again.
     */
    internal var deviceValueLoaded: Boolean = false
    /**
     * Counted down once, right after the background-built processor is stored; readyUrlProcessor
     * waits on it.
     */
    private val processorReady = CountDownLatch(1)

    init {
        appContext = context
        // Runs before the other readers and in every process, so process() also works in the push
        // process.
        startProcessorInit()

        // In the push process only the context and processor are set up; ids, version and
        // connectivity keep their defaults.
        if (!ProcessUtils.isPushProcess()) {

            readAndroidId()
            readTelephonyInfo()
            readAppVersion()
            initConnectivityManager()
            // fetchAdvertisingId first reads the stored id through getPreferenceProvider, which
            // calls process and waits on the processor latch, so construction can block until the
            // io work finishes.
            fetchAdvertisingId().subscribe()
        }
    }

    override fun getPreferenceAccessor(): PreferenceAccessor? {

        if (preferenceAccessor == null)

            // Built on first call from the preference provider's store and reused afterwards.
            preferenceAccessor = PreferenceAccessor.of(getPreferenceProvider().getStore())
        return preferenceAccessor

    }

    private fun startProcessorInit() {
        // The Consumer stores the processor before counting down, so a thread returning from await
        // sees the field already set.
        Single.fromCallable(Callable { createUrlProcessor() })
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer<UrlProcessor> { processor ->
                    urlProcessor = processor
                    processorReady.countDown()
                })
    }

    // Waits until the asynchronously created processor is available
    private val readyUrlProcessor: UrlProcessor
        get() {
            // Once the processor exists the latch is skipped. If the wait is interrupted, a
            // processor is built on the calling thread and kept for later calls.
            if (urlProcessor == null)

                try {
                    processorReady.await()
                } catch (e: InterruptedException) {
                    urlProcessor = UrlProcessor(appContext)
                    return urlProcessor!!
                }


            return urlProcessor!!
        }

    override fun process(httpUrl: String): String {
        // May block the caller until the background processor is ready.
        return readyUrlProcessor.process(httpUrl)
    }

    override fun getContext(): Context = appContext


    override fun getAppComponent(): AppComponent = AppComponent.getInstance()

    override fun getVersionCode(): Int = versionCode

    override fun getVersionName(): String? = versionName

    override fun getAdvertisingId(): String = advertisingId

    /** The advertiser id read so far (empty until the fetch has answered). */
    val advertiserId: String
        get() = advertisingId

    override fun getDeviceId(): String? {

        // Either flag enables the device id kept in the preference store
        if (DeviceIdFlags.useStoredId || DeviceIdFlags.forceStoredId) {
            // An empty stored id falls through to the Android id; for example, with the flag on
            // but no "deviceId" saved, the Settings.Secure value is returned.
            val storedId = getPreferenceProvider().getStore().getString("deviceId", "")
            if (!storedId.isEmpty())
                return storedId
        }

        // Filled in the constructor or by setAndroidId; stays empty in the push process unless
        // setAndroidId is called.
        return androidId

    }

    override fun getTelephonyDeviceId(): String? {

        // Copying into a local lets the null check and the emptiness check apply to a single read
        // of the field.
        val deviceId = telephonyDeviceId
        if (deviceId != null && !deviceId.isEmpty())
            return telephonyDeviceId

        return "0"

    }

    override fun getMacAddress(): String? {
        // The address is cached in the companion; an empty cache makes every call ask the
        // WifiManager again.
        if (!TextUtil.isNullOrEmpty(macAddress)) {
            return macAddress
        }
        val wifiManager = appContext.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        try {
            // An address that MacAddressUtil rejects is stored as "", so the next call queries
            // again.
            macAddress = if (MacAddressUtil.isInvalid(wifiInfo.macAddress))
                ""
            else
                wifiInfo.macAddress
        } catch (e: Exception) {
            // On failure the cache is left as it was; since the check above passed, that value is
            // null or empty.
            return macAddress
        }
        return macAddress
    }

    override fun getProduct(): String? {
        // Product, manufacturer and model each copy a Build field once and then reuse it; if Build
        // gives an empty value, each call reads it again.
        if (TextUtil.isNullOrEmpty(product)) {
            product = Build.PRODUCT
        }
        return product
    }

    override fun getManufacturer(): String? {
        if (TextUtil.isNullOrEmpty(manufacturer))
            manufacturer = Build.MANUFACTURER
        return manufacturer
    }

    override fun getSdkVersion(): String = sdkVersion

    override fun getDensityBucket(): String? {
        if (TextUtil.isNullOrEmpty(densityBucket))
            densityBucket = readDensityBucket()
        return densityBucket
    }

    override fun getModel(): String? {
        if (TextUtil.isNullOrEmpty(model))
            model = Build.MODEL
        return model
    }

    override fun getOsCodeName(): String {
        // Reflection lists the public fields of Build.VERSION_CODES, and each is read as an int.
        val fields = Build.VERSION_CODES::class.java.fields
        for (field in fields) {
            val fieldName = field.name
            var fieldValue = -1
            try {
                // The fields are static, so the object passed in is ignored; a field that cannot
                // be read as an int keeps -1 and never matches.
                fieldValue = field.getInt(Any())
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalAccessException) {
            } catch (e: NullPointerException) {
            }

            // The first field whose value equals SDK_INT wins, so for SDK_INT 29 the answer is
            // "Q". If nothing matches, the release string such as "10" is returned.
            if (fieldValue == Build.VERSION.SDK_INT)
                return fieldName
        }
        return Build.VERSION.RELEASE
    }

    override fun getPreferenceProvider(): PreferenceProvider {
        // Double-checked on this. The first build needs the secure cipher and the processed store
        // name, so it can wait on the processor latch. getSecureCipher locks this again, which the
        // reentrant monitor allows.
        if (preferenceProvider == null) {
            synchronized(this) {
                if (preferenceProvider == null) {
                    val cipher = getSecureCipher()
                    preferenceProvider = EncryptedPreferenceProvider(appContext, cipher, process(StoreNameProvider.get()))
                }
            }
        }
        return preferenceProvider!!
    }

    override fun isNeedEndSessionOnBackground(): String? {
        // ContextInspector.describe runs until it returns a non-empty value, then the companion
        // keeps that value.
        if (TextUtil.isNullOrEmpty(contextDescription)) {
            contextDescription = ContextInspector.describe(appContext)
        }
        return contextDescription
    }

    override fun isModeSwitched(): String = modeSwitched

    override fun getDeviceValue(): Int {
        try {
            // The value lives in the companion, so after one successful read every instance
            // returns it; on failure it stays 0 or its last value.
            if (!deviceValueLoaded) {
                deviceValue = DeviceValueReader.read()
                deviceValueLoaded = true
            }
        } catch (ignored: Exception) {
        }
        return deviceValue
    }

    override fun encrypt(rawjson: String): String {
        // The encrypt/decrypt pair uses the reflectively built cipher; encryptWithAes and
        // decryptWithAes use the AESCrypt instance instead.
        return getSecureCipher().encrypt(rawjson)
    }

    override fun decrypt(decr: String): String {
        return getSecureCipher().decrypt(decr)
    }

    override fun decryptWithAes(value: String): String {
        return getAesCipher().decrypt(value)
    }

    override fun encryptWithAes(value: String): String {
        return getAesCipher().encrypt(value)
    }

    // Instantiated reflectively with a key decoded at runtime and passed through the processor
    fun getSecureCipher(): StringCipher {
        // Guarded by this. The result is kept in the companion, so it is built at most once per
        // process and then shared.
        val secure = synchronized(this) {
            if (secureCipher == null) {
                val mask = (View.getDefaultSize(0, 0) + 27).toByte()
                val length = -4 - ExpandableListView.getPackedPositionType(0L)
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                // The key is built at runtime from the decoder's table and the framework values
                // passed in, then run through process, so this line can wait on the processor
                // latch.
                val key = process(decode(mask, length,
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) - 1753813093,
                        (-68 - (ViewConfiguration.getTapTimeout() shr 16)).toShort(),
                        545179103 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).intern())
                val created: IDexguardSecure
                try {
                    val args = arrayOf<Any>(key)
                    val c = (KeyEvent.keyCodeFromString("") + 49059).toChar()
                    val repeatShift = ViewConfiguration.getKeyRepeatTimeout() shr 16
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    // The class comes from EncodedClassTable and is built through its String
                    // constructor with the key as the only argument.
                    created = (EncodedClassTable.lookup(c, repeatShift,
                            14 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)) as Class<*>)
                            .getDeclaredConstructor(String::class.java).newInstance(*args) as IDexguardSecure
                } catch (e: Throwable) {
                    // Reflective construction wraps constructor failures, so the cause is thrown
                    // when there is one; otherwise the caught error is thrown unchanged.
                    throw e.cause ?: e
                }
                secureCipher = created
            }
            secureCipher
        }
        // The cast assumes the created object also implements StringCipher; if it does not, this
        // throws ClassCastException.
        return secure as StringCipher
    }

    fun getAesCipher(): StringCipher {
        // AESCrypt.getInstance is asked for the instance on every call; nothing is cached in this
        // class.
        val instance = synchronized(this) {
            // Passes the app's device store to AESCrypt under the same lock used for the secure cipher.
            AESCrypt.getInstance(getAppComponent().storage())
        }
        return instance
    }

    override fun getAppInfo(): String? {
        if (TextUtil.isNullOrEmpty(appInfo)) {
            // AppInfoReader.read runs until it returns a non-empty value.
            appInfo = AppInfoReader.read(appContext)
        }
        return appInfo
    }

    override fun getScreenWidth(): Int {
        try {
            // Display metrics are read fresh on each call and never cached; any failure gives 0.
            val metrics = DisplayMetrics()
            val windowManager = appContext
                    .getSystemService(Context.WINDOW_SERVICE) as WindowManager

            windowManager.defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels
        } catch (ignored: Exception) {
        }

        return 0
    }

    override fun getHttpAgent(): String? {
        try {
            // A property that is not set comes back as null here; only an exception leads to "".
            return System.getProperty("http.agent")
        } catch (ignored: Exception) {
        }

        return ""
    }

    private fun readTelephonyInfo() {
        try {
            // If reading deviceId throws, for example without phone permission, operatorName is
            // never read, so both keep their defaults.
            val tm = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyDeviceId = tm.deviceId
            operatorName = tm.networkOperatorName
        } catch (ignored: Exception) {
        }

    }

    private fun initConnectivityManager() {

        try {
            connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        } catch (ignored: Exception) {
        }

    }

    override fun isBackgroundDataRestricted(): Int {
        try {
            // restrictBackgroundStatus needs API 24. A result of -1 means an older OS, no manager,
            // or a failure.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                return -1
            }
            return if (connectivityManager != null) {
                connectivityManager!!.restrictBackgroundStatus
            } else -1
        } catch (e: Exception) {
            return -1
        }

    }

    override fun getNetworkOperatorName(): String? = operatorName

    override fun isPowerSaveMode(): Boolean {
        try {
            return (appContext
                    .getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode
        } catch (e: Exception) {
            return false
        }
    }

    override fun getWifiSignal(): IntArray {
        try {
            val localWifiManager = appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

            // Returns the RSSI in dBm together with its bucket on a five-level scale (0 to 4). Any
            // failure gives [-1, -1].
            val localRssi = localWifiManager.connectionInfo.rssi
            return intArrayOf(localRssi, WifiManager.calculateSignalLevel(localRssi, 5))
        } catch (e: Exception) {
        }

        return intArrayOf(-1, -1)

    }

    override fun getLinkBandwidth(): IntArray {
        // activeNetwork needs API 23, and the manager is null in the push process or if its lookup
        // failed.
        if (Build.VERSION.SDK_INT < 23 || connectivityManager == null) {
            return intArrayOf(-1, -1)
        } else {
            try {
                val network = connectivityManager!!.activeNetwork
                val capabilities = connectivityManager!!.getNetworkCapabilities(network)
                // With no active network the capabilities are null and the assertion throws; the
                // catch below turns that into [-1, -1]. On success the order is [upstream,
                // downstream] in kbps.
                val linkUpBandwithKbps = capabilities!!.linkUpstreamBandwidthKbps
                val linkDownBandwithKbps = capabilities.linkDownstreamBandwidthKbps
                return intArrayOf(linkUpBandwithKbps, linkDownBandwithKbps)
            } catch (e: Exception) {
            }

        }

        return intArrayOf(-1, -1)
    }

    override fun isContextFlagged(): Boolean {
        return try {
            // Any exception from the inspector counts as not flagged.
            ContextInspector.isFlagged(appContext)
        } catch (e: Exception) {
            false
        }

    }

    override fun getAvailableMemory(): String {
        // memoryInfo runs once here only to bail out with "" when it fails, and again below for
        // the value.
        memoryInfo() ?: return ""

        val availableMemory: Long
        try {
            // Integer division by MEMORY_UNIT drops any remainder; getTotalMemory below uses the
            // same conversion on totalMem.
            availableMemory = memoryInfo()!!.availMem / AppConstants.MEMORY_UNIT.toLong()
        } catch (e: Throwable) {
            ErrorLogger.log(e.message)
            return ""
        }

        return availableMemory.toString()
    }

    override fun getTotalMemory(): String {
        memoryInfo() ?: return ""

        val totalMemory: Long
        try {
            totalMemory = memoryInfo()!!.totalMem / AppConstants.MEMORY_UNIT.toLong()
        } catch (e: Throwable) {
            ErrorLogger.log(e.message)
            return ""
        }
        return totalMemory.toString()
    }

    override fun isNetworkConnected(): Boolean {
        try {
            var result = false
            val cm = appContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                val network = cm.activeNetwork ?: return false

                val nw = cm.getNetworkCapabilities(network) ?: return false
                // From API 23 only a Wi-Fi or cellular transport counts. A network that has only
                // other transports, such as Ethernet, reports false.
                result = nw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || nw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

            } else {
                // Before API 23 the deprecated NetworkInfo decides; no active network means false.
                val nwInfo = cm.activeNetworkInfo ?: return false
                result = nwInfo.isConnected
            }
            return result
        } catch (e: Throwable) {
            ErrorLogger.log(e.message)
            return false
        }
    }

    override fun getSupportedAbiList(): Array<String> {
        try {
            val abiList = Build.SUPPORTED_ABIS
            // An empty ABI list comes back as a new empty array.
            return if (abiList.isNotEmpty()) abiList else arrayOf()
        } catch (e: Throwable) {
            return arrayOf()
        }
    }

    private fun readAppVersion() {
        versionCode = AppVersion.code()
        versionName = AppVersion.name()

    }

    override fun md5(android: String): String? {
        try {
            val digest = MessageDigest.getInstance("MD5")
            // toByteArray uses UTF-8 in Kotlin, so the hash covers the string's UTF-8 bytes.
            digest.update(android.toByteArray())
            val messageDigest = digest.digest()
            // Signum 1 makes the digest a positive number, but toString(16) drops leading zeros.
            // For example, a digest starting with 0x0a gives 31 hex digits, and the loop pads it
            // back to 32.
            val number = BigInteger(1, messageDigest)
            var md5 = number.toString(16)
            while (md5.length < 32) {
                md5 = "0$md5"
            }
            return md5
        } catch (ex: NoSuchAlgorithmException) {
            // Null is returned only when the platform has no MD5 provider.
            return null
        }

    }

    override fun fetchAdvertisingId(): Single<String> {

        val store = getPreferenceProvider().getStore()
        if (advertisingId.isEmpty())
            // Seeds the companion value from the store, so an id saved in an earlier run is
            // returned at once.
            advertisingId = store.getAdvertisingId()

        val request = Single.fromCallable(Callable {

            val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext)
            idInfo.id
        })
        // The request runs on io and maps on the main thread. The first non-empty id is kept, but
        // every fetched id is saved to the store.
        val mapped = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { id ->
                    if (advertisingId.isEmpty())
                        advertisingId = id
                    store.saveAdvertisingId(id)
                    advertisingId
                }
        // This subscription starts a fetch even when a cached id is about to be returned.
        mapped.subscribe()
        // A cached id comes back right away. Otherwise the cold mapped Single is returned, and
        // each new subscriber runs the request again.
        return if (advertisingId.isNotEmpty()) Single.just(advertisingId) else mapped

    }

    override fun getOsArch(): String? {
        if (TextUtil.isNullOrEmpty(osArch)) {
            // A null from readOsArch leaves the cache empty, so the property is read again next
            // call.
            osArch = readOsArch()
        }
        return osArch
    }

    override fun getPrimaryAbi(): String {
        try {
            val abiList = Build.SUPPORTED_ABIS
            if (abiList.isEmpty()) {
                return ""
            }
            // The first entry is the device's preferred ABI.
            return abiList[0]
        } catch (e: Throwable) {
            return ""
        }
    }

    override fun getPackageName(): String? {
        if (!TextUtil.isNullOrEmpty(packageName)) {
            return packageName
        }
        packageName = readPackageName()
        return packageName
    }

    override fun setAndroidId(androidId: String?) {
        // Writes the companion field, so every later getDeviceId call that falls back to the
        // Android id sees this value.
        Companion.androidId = androidId
    }

    override fun getContextService(): ContextService = ContextService.of(appContext)

    override fun getPreferenceService(): PreferenceService =
            PreferenceService.of(getPreferenceProvider().getStore())

    override fun getPlatform(): String = "Android"

    companion object {

        /**
         * Companion fields are shared by the whole process. Because instance is a singleton, they
         * act as that object's caches; the decode fields are filled by initDecoder when the
         * companion loads.
         */
        private var densityBucket: String? = ""
        private var advertisingId: String = ""
        private var contextDescription: String? = ""
        private var osArch: String? = ""
        private var deviceValue: Int = 0
        private var secureCipher: IDexguardSecure? = null
        private var decodeShorts: ShortArray? = null
        private var product: String? = ""
        private var instance: DeviceInfoProvider? = null
        private var sdkVersion: String = ""
        private var decodeIndexOffset: Int = 0
        private var packageName: String? = ""
        private var decodeLengthOffset: Int = 0
        private var decodeBytes: ByteArray? = null
        private lateinit var appContext: Context
        private var macAddress: String? = ""
        private var appInfo: String? = ""
        private var modeSwitched: String = ""
        private var decodeCharOffset: Int = 0
        private var model: String? = ""
        private var versionName: String? = ""
        private var androidId: String? = ""
        private val lock = Any()

        init {
            initDecoder()
        }

        /** The device id of the instance built so far; empty before one is built. */
        @JvmStatic
        fun deviceId(): String = instance?.getDeviceId().orEmpty()

        /** The screen's size in pixels, "width x height" (e.g. "1080x2400"). */
        @JvmStatic
        fun resolution(context: Context): String {
            // Uses the given context's resources, unlike getScreenWidth, which asks the
            // WindowManager.
            val metrics = context.resources.displayMetrics
            return "${metrics.widthPixels}x${metrics.heightPixels}"
        }

        @JvmStatic
        fun manufacturer(): String = Build.MANUFACTURER.orEmpty()

        @JvmStatic
        fun osVersion(): String = Build.VERSION.RELEASE.orEmpty()

        /** The platform's HTTP user agent; empty when unset. */
        @JvmStatic
        fun userAgent(): String = System.getProperty("http.agent").orEmpty()

        @JvmStatic
        fun getInstance(context: Context): DeviceInfoProvider {
            // Double-checked on the companion lock. Only the first caller's context is kept; later
            // contexts are ignored.
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null)
                        instance = DeviceInfo(context)
                }
            }
            return instance!!
        }

        internal fun createUrlProcessor(): UrlProcessor {
            // Runs on an io thread, but appContext is assigned before startProcessorInit, so it is
            // already initialized.
            return UrlProcessor(appContext)
        }

        private fun readAndroidId() {
            try {
                androidId = Settings.Secure.getString(appContext.contentResolver,
                        Settings.Secure.ANDROID_ID)
                // Set in the same try as the Android id, so if reading Settings throws, sdkVersion
                // stays "".
                sdkVersion = Build.VERSION.SDK_INT.toString()
            } catch (ignored: Exception) {
            }

        }

        private fun memoryInfo(): ActivityManager.MemoryInfo? {
            return try {
                // A fresh MemoryInfo is filled on each call; any failure yields null.
                val memoryInfo = ActivityManager.MemoryInfo()
                val activityManager = appContext
                        .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.getMemoryInfo(memoryInfo)
                memoryInfo
            } catch (t: Throwable) {
                null
            }

        }

        private fun readDensityBucket(): String {
            val displayMetrics = appContext.resources.displayMetrics
            // Only exact bucket values match; in-between densities such as 420 or 560 dpi give
            // "Unknown".
            when (displayMetrics.densityDpi) {

                DisplayMetrics.DENSITY_LOW -> return "LDPI"

                DisplayMetrics.DENSITY_MEDIUM -> return "MDPI"
                DisplayMetrics.DENSITY_TV -> return "TV"
                DisplayMetrics.DENSITY_HIGH -> return "HDPI"
                DisplayMetrics.DENSITY_XHIGH -> return "XHDPI"
                DisplayMetrics.DENSITY_XXHIGH -> return "XXHDPI"
                DisplayMetrics.DENSITY_XXXHIGH -> return "XXXHDPI"

                else -> return "Unknown"
            }

        }

        private fun readOsArch(): String? {
            return try {
                System.getProperty("os.arch")
            } catch (e: Exception) {
                "N/A"
            }
        }

        private fun readPackageName(): String? {
            return try {
                // Falls back to "" when the lookup throws, so getPackageName tries again next
                // call.
                appContext.packageName
            } catch (e: Exception) {
                ""
            }
        }

        // Rebuilds a string from the encoded table
        private fun decode(mask: Byte, length: Int, start: Int, shift: Short, firstChar: Int): String {
            // Holds DecodeState.lock because index, current, previous and count are shared
            // companion state. The character count is length plus decodeLengthOffset; when that
            // sum is -1, the count is read from the table at the start position instead. A count
            // of zero or less yields "". Otherwise the first character is firstChar plus
            // decodeCharOffset. Each later one walks the table backwards and adds (entry + shift),
            // truncated to the table's element width and XORed with mask, to the previous
            // character code.
            synchronized(DecodeState.lock) {
                val builder = StringBuilder()
                var charCount = length + decodeLengthOffset
                val fromTable = charCount == -1
                if (fromTable) {
                    charCount = if (decodeBytes != null) {
                        (decodeBytes!![decodeIndexOffset + start] + decodeLengthOffset).toByte().toInt()
                    } else {
                        (decodeShorts!![decodeIndexOffset + start] + decodeLengthOffset).toShort().toInt()
                    }
                }
                if (charCount > 0) {
                    DecodeState.index = start + charCount - 2 + decodeIndexOffset + (if (fromTable) 1 else 0)
                    DecodeState.current = (firstChar + decodeCharOffset).toChar()
                    builder.append(DecodeState.current)
                    DecodeState.previous = DecodeState.current
                    DecodeState.count = 1
                    while (DecodeState.count < charCount) {
                        if (decodeBytes != null) {
                            val value = decodeBytes!![DecodeState.index--]
                            DecodeState.current = (DecodeState.previous.code
                                    + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = decodeShorts!![DecodeState.index--]
                            DecodeState.current = (DecodeState.previous.code
                                    + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(DecodeState.current)
                        DecodeState.previous = DecodeState.current
                        DecodeState.count++
                    }
                }
                return builder.toString()
            }
        }

        @JvmStatic
        internal fun initDecoder() {
            // Called from the companion's init, so the offsets and table are set before any decode
            // call.
            decodeLengthOffset = 3
            decodeCharOffset = -545178988
            decodeIndexOffset = 1753813093
            decodeBytes = byteArrayOf(6, 83, 69, 16, 88, 44, 88, 41, 45)
        }
    }
}
