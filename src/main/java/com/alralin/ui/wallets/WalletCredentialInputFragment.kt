/*
 * Runs the first step of wallet linking. It reads the request, checksum, wallet and edit flag from
 * its arguments and decodes the request into an auth model. It then fills the screen with the
 * wallet's logo, a title and the customer's phone number. Tapping the link button asks the wallet
 * service for an OTP. The nested listener turns each response into progress-bar changes and a call
 * to the host's WalletLinkListener, which either moves the flow on or reports failure. The cancel
 * button finishes the host activity.
 */
package com.alralin.ui.wallets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentWalletCredentialInputBinding
import o.WalletAnalytics
import core.WalletFragmentArgs
import core.WalletLinkListener
import common.argumentOrDefault

@Suppress("ReplaceSingleLineLet")
class WalletCredentialInputFragment : BaseFragment<FragmentWalletCredentialInputBinding>() {

	override val bindingInflater: (
		LayoutInflater,
		ViewGroup?,
		Boolean
	) -> FragmentWalletCredentialInputBinding = FragmentWalletCredentialInputBinding::inflate

	/**
	 * Set in onAttach only when the host implements WalletLinkListener; while it is null, reports
	 * of OTP success and failure are dropped.
	 */
	private var listener: WalletLinkListener? = null

	private var base64Request: String by argumentOrDefault("base64_request", "")

	private var checksum: String by argumentOrDefault("checksum", "")

	private var wallet: Wallet by argumentOrDefault("wallet_type", Wallet.PAYTM)

	private var isMobileNumberEditable: Boolean by argumentOrDefault("credential_editable", false)

	/**
	 * The customer phone from this model feeds both the phone text on screen and the OTP request.
	 */
	private val authModel: AuthModel by lazy {
		base64Request.asAuthModel()
	}

	private val walletName: String by lazy {
		when (wallet) {
			Wallet.AMAZONPAY -> "AmazonPay"
			Wallet.PAYTM -> "Paytm"
			Wallet.MOBIKWIK -> "MobiKwik"
			Wallet.PHONEPE -> "PhonePe"
			Wallet.ALRALIN -> "AlraLin"
		}
	}

	/**
	 * Must be called before the view is created, because authModel and walletName are lazy and
	 * keep what these properties hold at first access; later calls do not change them.
	 */
	fun bindArguments(arguments: WalletFragmentArgs.CredentialInput) {
		wallet = arguments.walletType
		base64Request = arguments.base64Request
		checksum = arguments.checksum
		isMobileNumberEditable = arguments.credentialEditable
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		if (context is WalletLinkListener) {
			listener = context
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setToolbarTitle("Link Wallet")

		WalletAnalytics.INSTANCE.trackWalletLinkStart(
			authModel,
			wallet.name
		)

		// AMAZONPAY falls to the empty else branch, so logoImage keeps whatever image the layout
		// gives it.
		when (wallet) {
			Wallet.PAYTM -> {
				binding.logoImage.setImageResource(R.drawable.ic_paytm_logo)
			}
			Wallet.MOBIKWIK -> {
				binding.logoImage.setImageResource(R.drawable.ic_mobikwik_logo)
			}
			Wallet.PHONEPE -> {
				binding.logoImage.setImageResource(R.drawable.ic_phonepe_logo)
			}
			Wallet.ALRALIN -> {
				binding.logoImage.setImageResource(R.drawable.alralin_red)
				// The banner is hidden only for ALRALIN; every other wallet keeps it visible.
				binding.bannerView.visibility = View.GONE
			}
			else -> {}
		}

		binding.linkTitle.text = getString(R.string.link_wallet_with, walletName)

		binding.phoneText.text = authModel.customer.phone

		binding.descText.setText(R.string.account_link_desc)

		binding.linkButton.setOnClickListener {
			sendOtpRequest()
		}

		binding.cancelButton.setOnClickListener {
			finishActivity()
		}
	}

	private fun finishActivity() {
		activity?.finish()
	}

	/**
	 * Progress is shown only when the service reports Response.Loading, not at tap time, and the
	 * button stays enabled, so each further tap sends another request.
	 */
	private fun sendOtpRequest() {
		// Without a customer phone number the OTP cannot be sent
		authModel.customer.phone?.let {
			AlraLin.getWallet().sendOtp(
				phoneNumber = it,
				base64Request = base64Request,
				checksum = checksum,
				walletType = wallet,
				listener = OtpResponseListener(this),
				isLinking = false
			)
		} ?: notifyOtpFailed()
	}

	private fun notifyOtpSent(mobileNumber: String, validateToken: String) {
		listener?.onOtpSent(mobileNumber, validateToken)
	}

	private fun notifyOtpFailed() {
		listener?.onOtpFailed()
	}

	private fun showProgress() {
		binding.progressBar.visibility = View.VISIBLE
	}

	private fun hideProgress() {
		// INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift between
		// states.
		binding.progressBar.visibility = View.INVISIBLE
	}

	override fun onPause() {
		super.onPause()

		activity?.hideKeyboard()
	}

	private class OtpResponseListener(
		private val fragment: WalletCredentialInputFragment
	) : ResponseListener<SendOtpResult> {

		/**
		 * Complete and Error both hide the progress bar before notifying the host; any other
		 * Response type is ignored.
		 */
		override fun onEvent(event: Response<SendOtpResult>) {
			if (event is Response.Complete) {
				fragment.hideProgress()

				(event.data as SendOtpResult).let {
					fragment.notifyOtpSent(it.mobileNumber, it.validateToken)
				}
			} else if (event is Response.Error) {
				fragment.hideProgress()

				fragment.notifyOtpFailed()
			} else if (event == Response.Loading) {
				fragment.showProgress()
			}
		}
	}
}
