/*
 * Decides whether the device looks like an emulator from Build fields and one system property, and
 * builds a device report for upload. isEmulator ORs several heuristic checks and treats any
 * exception as a real device. reportDeviceInfo proceeds only when the home controller reports a
 * split APK as available. It then builds the report inside beginJob, clears the split APK cache
 * and hands the report to the app controller.
 */
package o

import android.content.res.Resources
import android.os.Build

object DeviceDetector {

    /**
     * Returns "" rather than null when the agent is missing or unreadable.
     */
    fun userAgent(): String = getUserAgent()

    /**
     * Regex matches must cover the whole string, so each pattern accepts any value that contains
     * lowercase "sdk". For example, PRODUCT "sdk_gphone64_arm64" matches, but "SDK" does not,
     * because the match is case-sensitive.
     */
    private fun isEmulatorBuild() =
        (Build.FINGERPRINT.startsWith("google/sdk_gphone_") &&
                (Build.FINGERPRINT.endsWith(":user/release-keys") ||
                        Build.FINGERPRINT.endsWith(":userdebug/dev-keys"))) ||
                (Build.HARDWARE.contains("goldfish", ignoreCase = true)) ||
                (Build.HARDWARE.contains("ranchu", ignoreCase = true)) ||
                (Build.BOARD.contains("goldfish", ignoreCase = true)) ||
                (".*_?sdk_?.*".toRegex().matches(Build.PRODUCT)) ||
                (".*_?sdk_?.*".toRegex().matches(Build.MODEL)) ||
                (systemProperty("ro.kernel.qemu") == "1")

    private fun hasGenymotionManufacturer() =
        Build.MANUFACTURER.contains("genymotion", ignoreCase = true) ||
                Build.HOST.startsWith("build", ignoreCase = true)

    /**
     * Containment runs from the literal to the Build value: a BOARD of "Reference" matches because
     * it is a substring of the literal. The manufacturer half is true unless MANUFACTURER is a
     * substring of "xiaomi".
     */
    private fun isQualcommReference() = "QC_Reference_Phone".contains(
        Build.BOARD, ignoreCase = true
    ) && !"xiaomi".contains(Build.MANUFACTURER, ignoreCase = true)

    /**
     * System.getProperty can throw a SecurityException; that and a missing property both yield "".
     */
    private fun getUserAgent() = try {
        System.getProperty("http.agent") ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * The static get is invoked reflectively with a null receiver; a non-String result or any
     * reflection failure gives null.
     */
    private fun systemProperty(name: String): String? = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, name) as? String
    } catch (e: Exception) {
        null
    }

    /**
     * The checks short-circuit, so evaluation stops at the first true one. An exception from any
     * check returns false.
     */
    fun isEmulator(): Boolean {
        return try {
            (isEmulatorBuild()
                    || hasGenymotionManufacturer()
                    || isQualcommReference()
                    || DeviceEnvironment.isEmulated()
                    || Build.BRAND.contains("custom", ignoreCase = true)
                    || Build.MANUFACTURER.contains("unknown", ignoreCase = true)
                    || Build.BOARD.contains("unknown", ignoreCase = true))
        } catch (ignored: Exception) {
            false
        }
    }

    fun reportDeviceInfo(
        appController: AppController,
        homeController: HomeController,
        resources: Resources
    ) {
        // Without split APK availability nothing is built, cleared or sent.
        if (!homeController.isSplitApkAvailable()) {
            return
        }
        beginJob {
            val screenLayout = resources.configuration.screenLayout
            val densityDpi = resources.configuration.densityDpi
            // Each value gets its own wrapper type. The ABIs are joined with ", ", for example
            // "arm64-v8a, armeabi-v7a". SKU and SoC fields exist only from API level S up and are
            // null below it, and a missing qemu property becomes "".
            val appInfo = AppInfoForReportApi(
                board = BoardInfo(Build.BOARD),
                bootloader = BootloaderInfo(Build.BOOTLOADER),
                brand = BrandInfo(Build.BRAND),
                device = DeviceInfo(Build.DEVICE),
                screenLayout = ScreenLayoutInfo(screenLayout),
                abis = SupportedAbisInfo(Build.SUPPORTED_ABIS.joinToString(", ")),
                densityDpi = DensityDpiInfo(densityDpi),
                display = DisplayInfo(Build.DISPLAY),
                fingerprint = FingerprintInfo(Build.FINGERPRINT),
                hardware = HardwareInfo(Build.HARDWARE),
                host = HostInfo(Build.HOST),
                isEmulator = EmulatorInfo(isEmulator()),
                isMultiWindow = MultiWindowInfo(DeviceEnvironment.getState() == 1),
                manufacturer = ManufacturerInfo(Build.MANUFACTURER),
                product = ProductInfo(Build.PRODUCT),
                type = KernelQemuInfo(systemProperty("ro.kernel.qemu") ?: ""),
                sku = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) SkuInfo(Build.SKU) else null,
                socManufacturer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    SocManufacturerInfo(Build.SOC_MANUFACTURER) else null,
                socModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) SocModelInfo(Build.SOC_MODEL) else null,
                userAgent = UserAgentInfo(userAgent())
            )
            // The cache is cleared before the report is handed over.
            homeController.clearSplitApkCache()
            appController.sendDeviceInfo(appInfo)
        }
    }
}
