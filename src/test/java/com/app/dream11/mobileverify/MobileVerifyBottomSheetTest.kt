package com.app.dream11.mobileverify

import android.os.Looper
import android.widget.EditText
import androidx.databinding.DataBinderMapperImpl
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.dream11.ReactTransparentActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.SendOtpRequest
import com.app.dream11.utils.FlowStates
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import o.BottomSheetMobileVerifyBinding
import o.CallbackHandler
import o.FlowNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MobileVerifyBottomSheetTest {
    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun theCodeEnteredIsVerifiedForTheNumberTypedAndAPassingCheckClosesTheSheet() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        DataBinderMapperImpl.BINDERS["layout/bottomsheet_mobile_verify_0"] =
            java.util.function.BiFunction { component, view -> BottomSheetMobileVerifyBinding(component, view) }
        val verified = mutableListOf<String>()
        val repository = Proxy.newProxyInstance(CallbackHandler::class.java.classLoader, arrayOf(CallbackHandler::class.java)) { _, method, args ->
            if (method.name != "verifyMobileValidateOtp") throw UnsupportedOperationException(method.name)
            val request = args[0] as SendOtpRequest
            verified += "${request.mobileNum} ${request.otp}"
            Observable.just(VerifyMobileValidateOTPMutation.Data(VerifyMobileValidateOTPMutation.VerifyMobileValidateOTP(successful = "true")))
        } as CallbackHandler
        ServiceFactory.getInstance().graphQLRepository = dagger.Lazy { repository }
        // The verify-number flow state (as the deep links give it) opens the sheet over the home.
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        FlowNavigator.navigate(FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER), home)
        val opened = shadowOf(home).nextStartedActivity
        val host = Robolectric.buildActivity(ReactTransparentActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = host.supportFragmentManager.findFragmentByTag("mobile_verify") as MobileVerifyBottomSheet
        val binding = sheet.getRootBinding() as BottomSheetMobileVerifyBinding
        assertFalse(sheet.isCancelable)
        binding.mobileNumberInput.setText("9876543210")
        for (i in 0 until binding.otpLayout.childCount) {
            (binding.otpLayout.getChildAt(i) as EditText).setText((i + 1).toString())
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("9876543210 123456"), verified)
        assertFalse(sheet.isAdded)
        assertTrue(host.isFinishing)
    }
}
