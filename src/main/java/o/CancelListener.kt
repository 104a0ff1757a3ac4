package o

/** Told when the user cancels a running download from its progress dialog. */
fun interface CancelListener {
    fun onCancel()
}
