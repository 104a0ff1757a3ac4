package app

/** The device id a test run passed in the launch intent, for the test tooling of automator and perf builds. */
object TestDeviceRegistry {
    @Volatile
    private var deviceId: String? = null

    @JvmStatic
    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    @JvmStatic
    fun getDeviceId(): String? = deviceId
}
