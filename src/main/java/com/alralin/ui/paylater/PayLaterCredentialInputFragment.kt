/*
 * Shows a screen that asks the user to link a pay-later account. It fills in fields parsed from a
 * base64 request argument and starts the payment when Continue is tapped. Arguments come through
 * argument delegates or through bindArguments, which has to run before authModel is first read.
 * Button taps are reported to PayLaterTracker. Progress and the result of initiatePayment are
 * relayed to the host activity only when it implements PayLaterListener.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.Response
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import app.ScreenArguments.PayLaterCredentialInputFragmentArguments
import common.argumentOrDefault
import core.FragmentWalletCredentialInputBinding
import core.PayLaterListener
import core.PayLaterTracker
import core.R

/**
 * The credential capture UI for PayLater.
 */
internal class PayLaterCredentialInputFragment : BaseFragment<FragmentWalletCredentialInputBinding>() {

    /**
     * Set only in onAttach, when the host context implements PayLaterListener. It stays null
     * otherwise, so every dispatch through it does nothing.
     */
    private var callback: PayLaterListener? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletCredentialInputBinding =
        FragmentWalletCredentialInputBinding::inflate

    private var base64Request by argumentOrDefault<String>("base64_request", "")
    private var checksum by argumentOrDefault<String>("checksum", "")
    private var payLaterName by argumentOrDefault<String>("pay_later_name", PayLaterEnum.LAZY_PAY.displayName)
    private var offerTags by argumentOrDefault("offer_tags", arrayListOf<String>())

    /**
     * Parsed on first access and then cached. Changing base64Request later, for example through a
     * late bindArguments call, does not refresh it.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    /**
     * Copies the four navigation arguments into the delegated properties. Call it before
     * onViewCreated, which is the first place authModel is read.
     */
    fun bindArguments(arguments: PayLaterCredentialInputFragmentArguments) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        payLaterName = arguments.payLaterName
        offerTags = arguments.offerTags
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is PayLaterListener) {
            callback = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle("Link Lazypay")

        binding.run {
            logoImage.setImageResource(R.drawable.ic_lazypay)
            titleView.text = getString(R.string.link_wallet_with, payLaterName)
            phoneView.text = authModel.customer.phone
            descriptionView.setText(R.string.account_link_desc)

            // The customer is pinned before the click listeners exist, so the close and continue
            // events are always tracked after it.
            PayLaterTracker.pinCustomer(authModel)

            closeButton.setOnClickListener { closePayLater() }
            continueButton.setOnClickListener { continuePayLater() }
        }
    }

    private fun closePayLater() {
        PayLaterTracker.notifyClosePayLater(authModel)
        // The close is tracked before the host activity finishes, which takes this screen down
        // with it.
        activity?.finish()
    }

    private fun continuePayLater() {
        // The tap is tracked even when the phone is missing; in that case failure is dispatched at
        // once and no request is sent.
        PayLaterTracker.notifyContinuePayLater(authModel)

        // Without a customer phone number the payment cannot be started.
        authModel.customer.phone?.let { _ ->
            AlraLin.getPayLater().initiatePayment(
                base64Request,
                checksum,
                offerTags,
                { response ->
                when (response) {
                    // Loading shows the spinner. Error and Complete both hide it before notifying
                    // the listener, and any other Response state is ignored.
                    Response.Loading -> showProgress()
                    is Response.Error -> {
                        hideProgress()
                        dispatchFailure()
                    }

                    is Response.Complete -> {
                        hideProgress()
                        notifySuccess(response.data.transactionRefNo, response.data.dueDate)
                    }

                    else -> {}
                }
            })
        } ?: dispatchFailure()
    }

    private fun notifySuccess(transactionRefNo: String, dueDate: String) {
        callback?.dispatchSuccess(transactionRefNo, dueDate)
    }

    private fun dispatchFailure() {
        callback?.dispatchFailure()
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        // INVISIBLE rather than GONE keeps the bar's layout space, so the views around it do not
        // shift when it toggles.
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the fragment pauses, for example when the app goes to
        // the background.
        activity?.hideKeyboard()
    }

    companion object {
        /** The close button's click as o.PayLaterClickListener makes it. */
        @JvmStatic
        fun onViewClicked(fragment: PayLaterCredentialInputFragment) = fragment.closePayLater()
    }
}
