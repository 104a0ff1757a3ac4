package o

import com.alralin.commons.AuthModel
import core.AuthModelProvider
import core.OtpConfigProvider
import core.OtpResultListener
import shared.JavaScriptExecutor

/**
 * A card web page that shows the OTP sheet: it hands the sheet the matched page's config, gives its
 * auth model, and runs the sheet's scripts on its page.
 */
interface OtpSheetHost : OtpConfigProvider, OtpResultListener, JavaScriptExecutor, AuthModelProvider {
    fun getPages(): PageConfig?

    fun getAuthModelValue(): AuthModel

    fun submitOtpFields(script: String) = evaluateJavaScript(script)

    override val otpConfig: PageConfig? get() = getPages()

    override fun onResult(script: String) = submitOtpFields(script)
}
