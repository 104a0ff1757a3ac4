/*
 * Bottom sheet that shows a page VM supplied through its presenter, fills the OTP field from
 * EventBus OTP events and runs a 30-second resend countdown whose text goes back to the presenter.
 * Presenter events arrive as MobileVerifyEvent codes in onDataViewEvent, which moves focus, starts
 * or stops the timer, shows an error dialog or dismisses the sheet. onCreate must run before
 * onViewCreated because the lateinit SMS receiver it builds is observed there. EventBus
 * registration is tied to onResume, with unregistration in onPause and onDestroyView.
 */
package com.app.dream11.mobileverify

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import com.app.dream11.SMSReceiver
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.garmeza.feature.react.ReactRoute
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.instabug.all.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import o.AppInjector
import o.BasePresenter
import o.OtpVerificationBinding as BottomSheetMobileVerifyBinding
import o.FragmentDelegate
import o.MobileVerifyBottomSheetPresenter
import o.MobileVerifyEvent
import o.MobileVerifyPageVM
import o.NavigationArgs
import common.OtpEvent as OtpReceivedEvent
import o.UiUtils

class MobileVerifyBottomSheet : BaseBottomSheetFragment<MobileVerifyPageVM>(), DialogInterface.OnShowListener {
    init {
        FragmentDelegate(this)
    }

    /**
     * Resolved from the injector on first use; getPresenter and getPresenterInstance both return
     * this same instance.
     */
    private val mobileVerifyBottomSheetPresenter: MobileVerifyBottomSheetPresenter by lazy {
        AppInjector.getComponent().provideMobileVerifyBottomSheetPresenter()
    }
    /**
     * Stays null until onViewCreated, and also if the base binding is another type, so every
     * binding call below becomes a no-op.
     */
    private var mobileVerifyBinding: BottomSheetMobileVerifyBinding? = null
    private var countDownTimer: CountDownTimer? = null
    private lateinit var smsReceiver: SMSReceiver

    override fun getFragmentLayout(): Int = 2131558508

    fun getPresenterInstance(): MobileVerifyBottomSheetPresenter = mobileVerifyBottomSheetPresenter

    override fun getPresenter(): BasePresenter<MobileVerifyPageVM> = mobileVerifyBottomSheetPresenter

    fun bindPageVM(pageVM: MobileVerifyPageVM) {
        // 53 is the generated binding variable id of the page VM
        binding?.setVariable(53, pageVM)
        // Blocks back-press and outside-tap dismissal once a page VM is bound.
        isCancelable = false
        pageVM.setLoaded(true)
        // Runs on every VM update, so the OTP listener is re-attached each time.
        setupOtpListener()
    }

    override fun onPageVMUpdate(t: MobileVerifyPageVM) = bindPageVM(t)

    fun setupOtpListener() {
        mobileVerifyBinding?.otpLayout?.setOtpListener(getPresenterInstance().getOtpListener())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            2131951924
        )
        smsReceiver = SMSReceiver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mobileVerifyBinding = binding as? BottomSheetMobileVerifyBinding
        // Observing the view lifecycle attaches the receiver to each new view and drops it when
        // that view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(smsReceiver)
    }

    override fun onResume() {
        super.onResume()
        getPresenterInstance().onViewResumed()
        // The guard avoids a second register call, which greenrobot EventBus rejects for an
        // already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onShow(dialogInterface: DialogInterface?) {
        // Forces the sheet fully expanded on show, so it never opens in the collapsed peek state.
        if (dialogInterface is BottomSheetDialog) {
            val sheet: FrameLayout? = dialogInterface.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (sheet != null) {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(sheet)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onEvent(event: OtpReceivedEvent) {
        // OTP events are ignored unless the presenter reports the OTP screen, so an incoming code
        // cannot fill a field that is not being shown.
        if (getPresenterInstance().isOtpScreen()) {
            mobileVerifyBinding?.otpLayout?.setOtpText(event.otp)
        }
    }

    override fun onDestroyView() {
        // Cancelling here stops ticks from reaching the presenter after the view is gone.
        cancelTimer()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    fun startTimer() {
        // Each start cancels any running timer before replacing the stored timer reference.
        cancelTimer()
        getPresenterInstance().resetTimer()
        // Counts down 30 s in 1 s steps; onTick receives the remaining milliseconds, so l = 12500
        // shows "12".
        countDownTimer = object : CountDownTimer(30000L, 1000) {
            override fun onTick(l: Long) {
                val ctx = context
                // A detached fragment has no context, so that tick's text update is skipped.
                if (ctx != null) {
                    val time = ctx.getString(2131887758, (l / 1000).toString())
                    getPresenterInstance().setTimerText(time)
                }
            }

            override fun onFinish() {
                // Runs even without a context, because it needs no resources.
                getPresenterInstance().onTimerFinished()
            }
        }
        countDownTimer?.start()
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
    }

    override fun onDataViewEvent(data: Any?) {
        super.onDataViewEvent(data)
        if (data != null) {
            if (data is MobileVerifyEvent) {
                when (data.getEventType()) {
                    // Codes 1 and 6 close the sheet after stopping the timer and hiding the
                    // keyboard.
                    1, 6 -> {
                        cancelTimer()
                        UiUtils.hideKeyboard(context)
                        dismiss()
                    }

                    2 -> mobileVerifyBinding?.mobileNumberInput?.requestFocus()

                    3 -> {
                        mobileVerifyBinding?.otpLayout?.requestFocus()
                        mobileVerifyBinding?.otpLayout?.showKeyboard()
                    }

                    4 -> startTimer()

                    5 -> cancelTimer()

                    7 -> {
                        UiUtils.showDialog(
                            activity,
                            getString(2131887376),
                            getPresenterInstance().getErrorMessage()
                        )
                    }

                    8 -> {
                        // The sheet dismisses itself, then asks the host to open a fresh one on
                        // the PreLogin route with a cleared stack; nothing reopens if the host is
                        // not ReactHomeActivity.
                        dismiss()
                        (activity as? ReactHomeActivity)?.showMobileVerifyBottomSheet(
                            NavigationArgs.create(),
                            ReactRoute.PreLogin.name,
                            FlipNavigate.CLEAR_STACK
                        )
                    }

                }
            }
        }
    }

    override fun onDismissFinishActivity() {
        // Keeps the base class from finishing the activity while the presenter reports that a
        // verification is in progress.
        if (!getPresenterInstance().isVerificationInProgress()) {
            super.onDismissFinishActivity()
        }
    }
}
