package o

import com.app.dream11.model.SplitApkConfig

/**
 * The app's split-APK updates as the home controller asks about them, over the update feature
 * ([AppConfigFeature]): the split APK for this device's processor, whether split updates are on, and
 * the one report of the device's split-APK info (available until it is sent).
 */
class SplitApkManager(private val feature: AppConfigFeature) {

    /** The split APK's address for this device's processor, or null (split updates off, or none for it). */
    fun getSplitApkUrl(config: SplitApkConfig?): String? = feature.getSplitAppUrl(config)

    fun isSplitApkUpdateEnabled(): Boolean = feature.isSplitApkUpdateEnabled()

    /** Whether the device's split-APK info is still to be reported. */
    fun isSplitApkAvailable(): Boolean = feature.shouldSendSplitApkInfo()

    /** Marks the device's split-APK info as reported. */
    fun clearSplitApkCache() {
        feature.markSplitApkInfoSent()
    }

    /** Whether split APKs are built for this device's processor (arm64, armv7 or x86). */
    fun isReady(): Boolean = feature.device.abi in SPLIT_ABIS

    private companion object {
        val SPLIT_ABIS = setOf("armeabi-v8a", "arm64-v8a", "armeabi-v7a", "x86")
    }
}
