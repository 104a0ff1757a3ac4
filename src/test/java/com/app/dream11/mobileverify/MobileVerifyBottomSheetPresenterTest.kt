package com.app.dream11.mobileverify

import android.os.Looper
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.ErrorModel
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import o.CallbackHandler
import o.MobileVerifyBottomSheetPresenter
import o.MobileVerifyEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mobile-verify sheet's checks: one code at a time, and a failed check's message for the error dialog. */
@RunWith(RobolectricTestRunner::class)
class MobileVerifyBottomSheetPresenterTest {
    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun aSecondCodeWhileOneIsCheckedIsDroppedAndAFailedCheckShowsItsMessage() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val check = PublishSubject.create<VerifyMobileValidateOTPMutation.Data>()
        val codes = mutableListOf<String>()
        val repository = Proxy.newProxyInstance(CallbackHandler::class.java.classLoader, arrayOf(CallbackHandler::class.java)) { _, method, args ->
            if (method.name != "verifyMobileValidateOtp") throw UnsupportedOperationException(method.name)
            codes += (args[0] as com.app.dream11.model.SendOtpRequest).otp
            check
        } as CallbackHandler
        val presenter = MobileVerifyBottomSheetPresenter(repository, DataHolderFactory.getInstance().provider)
        presenter.onStart(null)
        val events = mutableListOf<Int>()
        presenter.onResume(Consumer { }, Consumer { }, Consumer { }, Consumer { }, Consumer { }, Consumer { }, Consumer { events += (it as MobileVerifyEvent).getEventType() })

        presenter.verifyOtp("111111")
        presenter.verifyOtp("222222")
        check.onError(ErrorModel("Wrong code"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("111111"), codes)
        assertEquals(listOf(7), events)
        assertEquals("Wrong code", presenter.getErrorMessage())
        assertFalse(presenter.isVerificationInProgress())
    }
}
