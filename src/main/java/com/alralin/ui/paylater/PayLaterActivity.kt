/*
 * Runs a two-screen pay-later flow for the LAZY_PAY provider: a link screen, then OTP
 * verification, in one fragment container. Hosted fragments report progress through
 * PayLaterListener callbacks. onOtpSent switches to the OTP screen using the customer phone
 * decoded from the request. Screen changes go through showScreen, which picks the fragment and
 * toolbar title for a PayLaterScreen. Payment success or failure finishes the activity with a
 * result.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.asAuthModel
import com.alralin.ui.BaseActivity
import com.lib.dreampay.R
import com.lib.dreampay.databinding.ActivityPaytmLinkFlowBinding
import shared.FragmentFactory
import shared.PayLaterListener
import shared.PayLaterScreen
import core.showMessage
import o.ToolbarLayoutBinding
import java.util.ArrayList

class PayLaterActivity : BaseActivity<ActivityPaytmLinkFlowBinding>(), PayLaterListener {

    private val base64Request by lazy { intent.extras?.getString("base64_request", null).orEmpty() }
    private val checksum by lazy { intent.extras?.getString("checksum", null).orEmpty() }
    /**
     * Null when the extra is absent; newIntent leaves it out whenever the caller passes null tags.
     */
    private val offerTags by lazy { intent.extras?.getStringArrayList("offer_tags") }

    override val bindingInflater: (LayoutInflater) -> ActivityPaytmLinkFlowBinding
        get() = ActivityPaytmLinkFlowBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupToolbar()

        // The flow starts on the link screen; after recreation the restored screen is kept.
        if (savedInstanceState == null) {
            showScreen(PayLaterScreen.Link(base64Request, checksum))
        }
    }

    override fun getToolbarLayout(): ToolbarLayoutBinding = binding.toolbarLayout

    /**
     * Only VerifyOtp changes the toolbar title, so the link screen keeps whatever setupToolbar
     * set.
     */
    private fun showScreen(screen: PayLaterScreen) {
        val fragment = when(screen) {
            is PayLaterScreen.Link -> {
                // Link takes request and checksum from the screen value, while VerifyOtp uses the
                // activity fields; here both come from the same extras.
                FragmentFactory.createPayLaterFragment(screen.base64Request, screen.checksum, PayLaterEnum.LAZY_PAY.displayName, offerTags)
            }
            is PayLaterScreen.VerifyOtp -> {
                setToolbarTitle("Verify OTP")

                val payLaterProvider = PayLaterEnum.LAZY_PAY.displayName
                FragmentFactory.createOtpFragment(base64Request, checksum, payLaterProvider, screen.phone, screen.transactionRefNo, screen.dueDate)
            }
        }
        showFragment(fragment)
    }

    private fun showFragment(fragment: Fragment) {
        // No addToBackStack, so the new screen replaces the link screen outright and is not
        // restored by back navigation.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun onOtpSent(transactionRefNo: String, dueDate: String) {
        // A customer with no phone gets an empty string, so the OTP screen still opens.
        val phone = base64Request.asAuthModel().customer.phone ?: ""
        showScreen(PayLaterScreen.VerifyOtp(base64Request, checksum, phone, transactionRefNo, dueDate))
    }

    override fun onOtpSendFailed() {
        val view = window.decorView.findViewById<View>(android.R.id.content)
        // The flow stays on the current screen; only a message is shown on the content view.
        showMessage(view, "", "Couldn't send OTP. Please try again.", false)
    }

    override fun onPaymentSuccess(paymentResult: PaymentResult) {
        finishWithCompleteResult(paymentResult)
    }

    override fun onPaymentFailure(throwable: Throwable) {
        val view = window.decorView.findViewById<View>(android.R.id.content)
        // Falls back to the OTP text when the throwable has no message, then finishes with that
        // throwable as the error result.
        showMessage(view, "", throwable.message ?: "Incorrect OTP. Please try again.", false)
        finishWithErrorResult(throwable)
    }

    companion object {
        fun newIntent(context: Context,
                      base64Request: String,
                      checksum: String,
                      offerTags: ArrayList<String>?): Intent {
            val intent = Intent(context, PayLaterActivity::class.java)
            with(intent) {
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                if (offerTags != null) {
                    // The tags are copied into a new ArrayList before being stored; null tags
                    // leave the extra unset.
                    putStringArrayListExtra("offer_tags", ArrayList(offerTags))
                }
            }
            return intent
        }
    }
}
