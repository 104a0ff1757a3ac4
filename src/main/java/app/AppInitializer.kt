/*
 * Runs app startup and tracking work from one singleton. Lazily built storage, session store,
 * startup task and device info are shared by every entry point. init initializes the library, then
 * runs a launch attribution fetch only while a stored one-shot flag is still set. onAppStart and
 * onSessionChanged branch on readiness and scheduling state from those shared objects. The
 * tracking methods build events from device info and attribution metadata. decode rebuilds strings
 * from a byte table using cipher state shared through StringCipherState.
 */
package app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import com.app.dream11.R
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.NewEvents
import common.ErrorLogger
import common.StringCipherState
import com.facebook.react.bridge.ReactApplicationContext
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import o.AppVersion
import o.AttributionMetadataString
import o.FirstInstallFlag
import shared.BuildFlags
import shared.PreferenceStore
import shared.TaskRunner

object AppInitializer {

    // Tables and offsets for decode()
    private val lengthOffset = 67
    private val charOffset = -265271221
    private val indexOffset = -508215537
    private val encodedBytes: ByteArray? = byteArrayOf(0, -9, 15, 2, -5, -6, -3, 14, -10, 13, 0)
    /**
     * decode reads encodedShorts only when encodedBytes is null; encodedBytes is set here, so the
     * short table is never read.
     */
    private val encodedShorts: ShortArray? = null

    /**
     * Resolved from the application instance on first access, so the application must exist before
     * any member that touches storage runs.
     */
    @JvmStatic
    val storage: PreferenceStore by lazy { DreamApplication.getInstance().getPreferenceStore() }

    @JvmStatic
    val appController: SessionStore by lazy { SessionStore() }

    @JvmStatic
    val startupTask: StartupTask by lazy { StartupTask() }

    /**
     * Built from the application context on first access and then reused by init, handleIntent,
     * trackLaunchDetails and reportSetup.
     */
    @JvmStatic
    val device: DeviceInfo by lazy { DeviceInfoFactory.create(DreamApplication.getInstance().applicationContext) }

    @JvmStatic
    fun init(dreamApplication: DreamApplication) {
        // Any throwable from library setup or from starting the fetch is logged and swallowed, so
        // app startup continues.
        try {
            if (!LibraryInitializer.isInitialized()) {
                LibraryInitializer.initialize(dreamApplication)
            }

            // isAnimationEnabled writes false as a side effect, so the attribution fetch below
            // runs only while the stored flag was still true. Later calls return here.
            if (!isAnimationEnabled()) return

            // The fetch runs as a Single. On success its three values become properties of one
            // launch event. The empty subscribe handlers mean failures only reach ErrorLogger
            // through doOnError.
            LaunchAttribution.fetch(
                device.context.getString(R.string.app_id),
                device.context,
            ).doOnSuccess {
                val tracker = appController.getEventTracker()
                val first = AttributionFirstProperty(it.getFirst())
                val second = AttributionSecondProperty(it.getSecond())
                val third = AttributionThirdProperty(it.getThird())
                tracker.trackEvent(LaunchAttributionEvent(first, second, third))
            }.doOnError {
                ErrorLogger.logException(it)
            }.subscribe({}, {})
        } catch (e: Throwable) {
            ErrorLogger.logException(e)
        }
    }

    // Returns the stored flag and clears it, so it is true only once
    @JvmStatic
    fun isAnimationEnabled(): Boolean {
        // An absent key defaults to true, so the first call on a fresh install returns true and
        // every later call returns false.
        val animation = storage.getBoolean("animation", true)
        storage.putBoolean("animation", false)
        return animation
    }

    /**
     * Waits at most five seconds for the session store's data. On a timeout or any other error it
     * logs a tracking event and emits default conversion data, so the returned Single does not
     * fail from the wrapped source.
     */
    @JvmStatic
    fun fetchConfig(reactApplicationContext: ReactApplicationContext): Single<Map<String, String>> =
        appController.getAppsFlyerData()
            .timeout(5L, TimeUnit.SECONDS)
            .doOnError { trackAppsFlyerTimeoutEvent(it) }
            .onErrorReturn { ConversionDataDefaults.create() }

    @JvmStatic
    fun onAppStart() {
        // The connection is closed before the readiness check, so it happens in both branches.
        ConnectionHolder.getInstance().getConnection().close()
        if (startupTask.isReady()) {
            appController.subscribeFeatureUpdates()

            if (storage.shouldSync()) {
                startupTask.getSyncTask().start()
            }
            // Counts 0, 1 and 2 set the tag to true. At 3 or more nothing is written, so an
            // earlier true value stays stored.
            if (storage.getAppOpenCount() < 3) {
                storage.putBoolean("should_show_guru_home_tag", true)
            }

            if (startupTask.isCreatorTypeCheckNeeded()) {
                startupTask.fetchCreatorType().subscribe()
            }
        } else {
            // When the startup task is not ready, none of the work above runs; the task is only
            // reset.
            startupTask.reset()
        }
    }

    @JvmStatic
    fun onSessionChanged() {
        // Jobs are queued only when scheduling is allowed and not paused. The extended flag picks
        // which set of three jobs is queued, and the queue is started after both sets.
        val shouldSchedule = !appController.isSchedulingPaused() && appController.isSchedulingAllowed()
        val extended = appController.isExtendedSchedule()
        if (shouldSchedule) {
            val jobQueue = JobRegistry.getInstance().getJobQueue()
            if (!extended) {
                jobQueue.enqueuePrimaryJob()
                jobQueue.enqueueSecondaryJob()
                jobQueue.enqueueTertiaryJob()
            } else {
                jobQueue.enqueueExtendedPrimaryJob()
                jobQueue.enqueueExtendedSecondaryJob()
                jobQueue.enqueueExtendedTertiaryJob()
            }
            jobQueue.start()
        }
    }

    @JvmStatic
    fun handleIntent(intent: Intent) {
        // Release builds ignore the intent entirely.
        if (ReleaseFlags.isRelease) return

        // Continues only when the deviceId extra is present, non-null and non-empty.
        if (!intent.hasExtra("deviceId")) return

        val deviceId = intent.getStringExtra("deviceId") ?: return
        if (deviceId.isEmpty()) return

        val extractedDeviceId = intent?.getStringExtra("deviceId")
        val testCaseId = intent?.getStringExtra("testCaseId")
        val jenkinsJobId = intent?.getStringExtra("jenkinsJobId")
        val isTestTypeMlOnEdge = intent?.getStringExtra("isTestTypeMlOnEdge")
        val mlOnEdgePort = intent?.getStringExtra("mlOnEdgePort")
        val mlOnEdgeHost = intent?.getStringExtra("mlOnEdgeHost")
        // The device id is applied for any non-release build that passes the checks above.
        // Persisting the extras below happens only for automator or perf builds.
        device.setDeviceId(extractedDeviceId)

        if (!BuildFlags.isAutomatorBuild && !BuildFlags.isPerfBuild) return

        // Each extra is stored only when present. A missing extra leaves any earlier stored value
        // unchanged.
        extractedDeviceId?.let {
            storage.putString("deviceId", it)
            TestDeviceRegistry.setDeviceId(it)
            TestRunReporter.setDeviceId(it)
        }

        testCaseId?.let {
            storage.putString("testCaseId", it)
        }

        jenkinsJobId?.let {
            storage.putString("jenkinsJobId", it)
        }

        isTestTypeMlOnEdge?.let {
            storage.putString("isTestTypeMlOnEdge", it)
        }

        mlOnEdgePort?.let {
            storage.putString("mlOnEdgePort", it)
        }

        mlOnEdgeHost?.let {
            storage.putString("mlOnEdgeHost", it)
        }

        // Only the ids that were supplied become crash reporter keys.
        ServiceRoot.crashReporter.setCustomKeys {
            if (testCaseId != null) {
                put("test_case_id", testCaseId)
            }

            if (jenkinsJobId != null) {
                put("jenkins_job_id", jenkinsJobId)
            }
        }
    }

    fun trackInstallIfNeeded() {
        // State 0 means the install has not been recorded. It is set to 1 before tracking, so
        // later calls skip this block. The event is sent only when the install event count is also
        // zero.
        if (appController.getAppInstallState() == 0) {
            storage.putInt(PreferenceKeys.APP_INSTALL_STATE, 1)
            if (appController.getInstallEventCount() == 0) {
                trackAppInstalled()
            }
        }
    }

    private fun trackAppInstalled() {
        val attributionMetadata = appController.getAttributionMetadata()
        val deviceInfo = DreamApplication.getInstance().getDeviceInfo()
        val tracker = appController.getEventTracker()
        val event = NewEvents("AppInstalled")
        // These two values feed only the sign tests in the decode arguments below. The decoded
        // result is interned before becoming the platform property.
        val complexToFloat = TypedValue.complexToFloat(0)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        event.addProperty(
            "platform",
            decode(
                Color.green(0).toByte(),
                -57 - TextUtils.lastIndexOf("", '0'),
                508215537 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                (MotionEvent.axisFromString("") + 1).toShort(),
                265271319 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
            ).intern(),
        )
        // Manufacturer and model are joined by one space, so manufacturer "M" and model "X" give
        // "M X".
        event.addProperty("device", "${deviceInfo.getManufacturer()} ${deviceInfo.getModel()}")
        event.addProperty("appVersion", deviceInfo.appVersionName)
        event.addProperty("os", deviceInfo.getOsVersion())
        event.addProperty("deviceFingerprint", deviceInfo.deviceId)
        event.addProperty("serviceProvider", deviceInfo.operatorName)
        event.addProperty("connectionType", deviceInfo.connectionType)
        event.addProperty("isFirstInstall", appController.isFirstInstall())
        event.addProperty("attributionMetadata", attributionMetadata)
        tracker.trackEvent(event)
    }

    @JvmStatic
    fun trackDeviceProperties() {
        val attributionMetadata = appController.getAttributionMetadata()
        val deviceInfo = DreamApplication.getInstance().getDeviceInfo()
        val tracker = appController.getEventTracker()
        val appVersion = AppVersion(deviceInfo.appVersionName)
        val attribution = AttributionMetadataString(attributionMetadata)
        val deviceName = DeviceProperty("${deviceInfo.getManufacturer()} ${deviceInfo.getModel()}")
        val connectionType = ConnectionTypeProperty(deviceInfo.connectionType)
        val deviceFingerprint = DeviceFingerprintProperty(deviceInfo.deviceId)
        val firstInstall = FirstInstallFlag(appController.isFirstInstall())
        val serviceProvider = ServiceProviderProperty(deviceInfo.operatorName)
        tracker.trackEvent(
            DevicePropertiesEvent(
                appVersion,
                attribution,
                connectionType,
                deviceName,
                deviceFingerprint,
                firstInstall,
                serviceProvider,
            ),
        )
    }

    @JvmStatic
    fun trackDeviceDetails(appInitTimeString: String) {
        val attributionMetadata = appController.getAttributionMetadata()
        val deviceInfo = DreamApplication.getInstance().getDeviceInfo()
        val tracker = appController.getEventTracker()
        val appVersion = AppVersion(deviceInfo.appVersionName)
        val attribution = AttributionMetadataString(attributionMetadata)
        val deviceName = DeviceProperty("${deviceInfo.getManufacturer()} ${deviceInfo.getModel()}")
        val connectionType = ConnectionTypeProperty(deviceInfo.connectionType)
        val deviceFingerprint = DeviceFingerprintProperty(deviceInfo.deviceId)
        val firstInstall = FirstInstallFlag(appController.isFirstInstall())
        val serviceProvider = ServiceProviderProperty(deviceInfo.operatorName)
        val appInitTime = AppInitTimeProperty(appInitTimeString)
        tracker.trackEvent(
            AppCreatedEvent(
                appInitTime,
                appVersion,
                attribution,
                connectionType,
                deviceName,
                deviceFingerprint,
                firstInstall,
                serviceProvider,
            ),
        )
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getPackageInfo(activity: Activity): PackageInfo {
        val packageName = activity.packageName
        val pm = activity.packageManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong()),
            )
        } else {
            pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        }
    }

    @JvmStatic
    fun refreshConfigService() {
        // The config listener is attached inside TaskRunner.runAsync, not inline with the caller.
        TaskRunner.runAsync {
            ServiceFactory.getInstance().getServiceProvider().appService().config.setListener(DreamApplication.getInstance().preferenceStore)
        }
    }

    @JvmStatic
    fun trackCapabilityStatus() {
        TaskRunner.runAsync {
            // Both the capability check and the tracking call run inside the async block.
            val supported = DeviceCapabilities.isSupported()
            val tracker = appController.getEventTracker()
            tracker.trackEvent(CapabilityEvent(CapabilityProperty(supported)))
        }
    }

    @JvmStatic
    fun trackLaunchDetails() {
        // Copies the tracker's enabled state onto the device tracking config.
        device.getTrackingConfig().setTrackingEnabled(appController.getEventTracker().isTrackingEnabled())
    }

    @JvmStatic
    private fun trackAppsFlyerTimeoutEvent(error: Throwable) {
        appController.logEvent(
            NewEvents("AppsFlyerDeeplinkExceptionOnStart").addProperty("errorMessage", error.message),
        )
    }

    @JvmStatic
    fun reportSetup() {
        // The upload is queued only when the tracker is both enabled and ready. This try covers
        // only the checks and the queuing, not the upload inside the async block.
        try {
            appController.getEventTracker().run {
                if (this.isTrackingEnabled() && this.isReady()) {
                    TaskRunner.runAsync {
                        device.getTrackingConfig().getUploader().upload()
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    // Rebuilds a string from the encoded table
    private fun decode(mask: Byte, lengthSeed: Int, start: Int, shift: Short, firstChar: Int): String {
        // Position, previous and current characters, and count all live in StringCipherState, so
        // the whole decode holds its lock. Without it, two decodes would interleave their
        // positions and characters.
        synchronized(StringCipherState.lock) {
            val builder = StringBuilder()
            // A computed length of exactly -1 means the length is read from the table at
            // indexOffset + start instead. In that case the read position also starts one entry
            // further.
            var length = lengthSeed + lengthOffset
            val lengthFromTable = length == -1
            if (lengthFromTable) {
                length = if (encodedBytes != null) {
                    (encodedBytes[indexOffset + start] + lengthOffset).toByte().toInt()
                } else {
                    (encodedShorts!![indexOffset + start] + lengthOffset).toShort().toInt()
                }
            }
            // A length of zero or less returns an empty string.
            if (length > 0) {
                StringCipherState.position = start + length - 2 + indexOffset + (if (lengthFromTable) 1 else 0)
                // The first character comes from firstChar plus charOffset rather than the table.
                // Each later character is the previous character's code plus (table entry + shift,
                // truncated to the table's type) xor mask.
                StringCipherState.current = (firstChar + charOffset).toChar()
                builder.append(StringCipherState.current)
                StringCipherState.previous = StringCipherState.current
                StringCipherState.count = 1
                // The table is read backwards from position. For example, length 3 reads two
                // entries, at position and then position - 1.
                while (StringCipherState.count < length) {
                    if (encodedBytes != null) {
                        val value = encodedBytes[StringCipherState.position--]
                        StringCipherState.current =
                            (StringCipherState.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = encodedShorts!![StringCipherState.position--]
                        StringCipherState.current =
                            (StringCipherState.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(StringCipherState.current)
                    StringCipherState.previous = StringCipherState.current
                    StringCipherState.count++
                }
            }
            return builder.toString()
        }
    }
}
