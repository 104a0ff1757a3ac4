/*
 * Opens the mobile-verify sheet through FlowNavigator from a home activity, then types into the
 * sheet's generated binding to drive the page. setUp makes the io scheduler synchronous and maps
 * the sheet's layout to its binding class. It also replaces ServiceFactory's GraphQL repository
 * with a dynamic proxy that answers only the send and validate OTP calls and logs each call to
 * calls. tearDown resets RxJava's plugins, so the trampoline does not carry into other tests.
 */
package com.app.dream11.mobileverify

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBinderMapperImpl
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.dream11.ReactTransparentActivity
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.model.GetOtpRequest
import com.app.dream11.model.SendOtpRequest
import com.app.dream11.utils.FlowStates
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import o.CallbackHandler
import o.FlowNavigator
import o.OtpVerificationBindingImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The verify-number flow state opens the mobile-verify sheet, bound by its generated binding to MobileVerifyPresenter's page. */
@RunWith(RobolectricTestRunner::class)
class MobileVerifyBottomSheetTest {
    /**
     * Each repository call adds one entry: "send" with the number, or "check" with the number and
     * the code. Tests compare the exact sequence.
     */
    private val calls = mutableListOf<String>()
    /**
     * The proxy reads this on every send, so reassigning it changes only the answers that come
     * after.
     */
    private var sendAnswer: Observable<VerifyMobileSendOTPMutation.Data> =
        Observable.just(VerifyMobileSendOTPMutation.Data(VerifyMobileSendOTPMutation.VerifyMobileSendOTP(successful = "true")))

    @Before
    fun setUp() {
        // Work subscribed on the io scheduler now runs at once on the calling thread, so a click's
        // repository call has finished when the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Maps the sheet's layout key to a factory for OtpVerificationBindingImpl, so the sheet's
        // root binding can be cast to that class.
        DataBinderMapperImpl.BINDERS["layout/bottomsheet_mobile_verify_0"] =
            java.util.function.BiFunction { component, view -> OtpVerificationBindingImpl(component, view) }
        // The proxy implements CallbackHandler without a class of its own. Any method other than
        // the two OTP calls throws, so an unexpected repository call fails the test.
        val repository = Proxy.newProxyInstance(CallbackHandler::class.java.classLoader, arrayOf(CallbackHandler::class.java)) { _, method, args ->
            when (method.name) {
                "verifyMobileSendOtp" -> {
                    // The number logged is the one the request carries, which is checked below to
                    // come without the +91 prefix.
                    calls += "send ${(args[0] as GetOtpRequest).mobileNum}"
                    sendAnswer
                }
                "verifyMobileValidateOtp" -> {
                    val request = args[0] as SendOtpRequest
                    calls += "check ${request.mobileNum} ${request.otp}"
                    Observable.just(VerifyMobileValidateOTPMutation.Data(VerifyMobileValidateOTPMutation.VerifyMobileValidateOTP(successful = "true")))
                }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as CallbackHandler
        // The Lazy hands out the proxy whenever the factory first asks for the repository.
        ServiceFactory.getInstance().graphQLRepository = dagger.Lazy { repository }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    private fun openSheet(): Pair<ReactTransparentActivity, MobileVerifyBottomSheet> {
        // The verify-number flow state (as the deep links give it) opens the sheet over the home.
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        // navigate starts ReactTransparentActivity instead of changing the home. That intent is
        // replayed into a new controller, and idling lets the sheet's transaction commit, so the
        // sheet can be found by its tag.
        FlowNavigator.navigate(FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER), home)
        val host = Robolectric.buildActivity(ReactTransparentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return host to host.supportFragmentManager.findFragmentByTag("mobile_verify") as MobileVerifyBottomSheet
    }

    @Test
    fun theCodeSentToTheTypedNumberIsCheckedAndAPassingCheckClosesTheSheet() {
        val (host, sheet) = openSheet()
        val binding = sheet.getRootBinding() as OtpVerificationBindingImpl
        assertEquals("Verify your mobile number", binding.titleText.text.toString())
        assertTrue(binding.submitButton.isEnabled)

        // The number is typed after the field's +91 prefix; submit sends the code to it.
        binding.mobileEditText.setText("+919876543210")
        // With ten digits after the prefix, one send goes out. The page then swaps the input group
        // for code entry with its timer.
        binding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("send 9876543210"), calls)
        assertEquals(View.GONE, binding.inputGroup.visibility)
        assertEquals(View.VISIBLE, binding.timerText.visibility)
        // The confirmation line shows the number as it was typed, prefix included.
        assertEquals("+919876543210", binding.mobileNumberText.text.toString())

        // Each box gets one digit, 1 to 6 in order, so the single check goes out with 123456.
        for (i in 0 until binding.otpLayout.childCount) {
            (binding.otpLayout.getChildAt(i) as EditText).setText((i + 1).toString())
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("send 9876543210", "check 9876543210 123456"), calls)
        // A passing check marks the number verified in the login feature, removes the sheet and
        // finishes its host activity.
        assertTrue(DreamApplication.getInstance().getFeatureComponent().getLoginFeature().isMobileNumberVerified())
        assertFalse(sheet.isAdded)
        assertTrue(host.isFinishing)
    }

    @Test
    fun aShortNumberIsRefusedUnsentAndAFailedSendShowsItsMessage() {
        val (_, sheet) = openSheet()
        val binding = sheet.getRootBinding() as OtpVerificationBindingImpl

        // Only five digits follow the prefix, so nothing is sent. The field's error shows the
        // title text, and the help text appears.
        binding.mobileEditText.setText("+9112345")
        binding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), calls)
        assertEquals("Verify your mobile number", binding.mobileInputLayout.error.toString())
        assertEquals(View.VISIBLE, binding.helpText.visibility)

        // A failed send (any code but MG307) shows its message and ends the loading.
        sendAnswer = Observable.error(ErrorModel("MG100", "", "Too many attempts"))
        // The reassigned sendAnswer makes this send fail with code MG100.
        binding.mobileEditText.setText("+919876543210")
        binding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The refused number never reached the log, so this is the only send.
        assertEquals(listOf("send 9876543210"), calls)
        assertEquals("Too many attempts", binding.mobileInputLayout.error.toString())
        assertEquals(View.VISIBLE, binding.submitButton.visibility)
        assertEquals(View.GONE, binding.progressBar.visibility)
        // After a failed send the submit button is back, the spinner is gone, and the sheet stays
        // added.
        assertTrue(sheet.isAdded)
    }
}
