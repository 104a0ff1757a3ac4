package common

/**
 * What a payment sheet is shown with; each sheet copies its arguments into its fragment arguments.
 */
sealed class BottomSheetArgs {
    data class DPayArgs(
        val title: String,
        val message: String,
        val requestCode: Int,
        val primaryTitle: String,
        val secondaryTitle: String
    ) : BottomSheetArgs()

    data class LoadingArgs(val title: String?, val message: String?) : BottomSheetArgs()
}
