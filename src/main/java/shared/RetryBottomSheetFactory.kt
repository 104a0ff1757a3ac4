package shared

import com.alralin.ui.onboarding.RetryBottomSheet

/**
 * Makes the wallet onboarding's retry sheet.
 */
object RetryBottomSheetFactory {
    fun newInstance(): RetryBottomSheet = RetryBottomSheet()
}
