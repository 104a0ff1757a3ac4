package o

/** Told whether the SMS permission was granted. */
interface PermissionCallback {
    fun onPermissionGranted()

    fun onPermissionDenied()
}
