package app

/** Reports a test run's results under the device id the run passed in the launch intent. */
object TestRunReporter {
    @Volatile
    private var deviceId: String? = null

    @JvmStatic
    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    @JvmStatic
    fun getDeviceId(): String? = deviceId
}
