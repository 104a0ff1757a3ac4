package shared

import androidx.core.os.bundleOf
import com.alralin.ui.onboarding.RetryBottomSheet

/**
 * Makes the wallet onboarding's retry sheet for the request ([base64Request]) its screen works on.
 */
object RetryBottomSheetFactory {
    fun newInstance(base64Request: String): RetryBottomSheet =
        RetryBottomSheet().apply { arguments = bundleOf("base64_request" to base64Request) }
}
