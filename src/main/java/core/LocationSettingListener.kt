package core

/** Hears how a request to turn the device's location on ends: on, left off, or failed. */
interface LocationSettingListener {
    fun onSuccess()

    fun onError(exception: Exception)

    fun onCancel()
}
