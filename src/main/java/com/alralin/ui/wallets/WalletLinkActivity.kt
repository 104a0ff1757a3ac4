/*
 * Hosts the wallet-linking flow in one fragment container. It reads the wallet, request, checksum
 * and edit flag from its launch intent and shows the credential-input step first. It switches to
 * OTP verification when a fragment reports onOtpSent through WalletLinkListener. A failed OTP only
 * shows a message and leaves the current step in place, and onWalletLinked ends the activity with
 * the linked wallet's details. newIntent writes the extras under the same keys the lazy properties
 * read back.
 */
package com.alralin.ui.wallets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.BaseActivity
import com.lib.dreampay.R
import com.lib.dreampay.databinding.ActivityPaytmLinkFlowBinding
import o.ToolbarLayoutBinding
import core.WalletFragmentFactory
import core.WalletLinkListener
import core.WalletLinkStep
import core.showMessage

class WalletLinkActivity : BaseActivity<ActivityPaytmLinkFlowBinding>(), WalletLinkListener {
	override val bindingInflater: (LayoutInflater) -> ActivityPaytmLinkFlowBinding =
		ActivityPaytmLinkFlowBinding::inflate

	override fun getToolbarLayout(): ToolbarLayoutBinding = binding.toolbarLayout

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setSupportActionBar(binding.toolbarLayout.toolbar)
		setupToolbar()

		// Runs only on first creation; after recreation the restored step is kept.
		if (savedInstanceState == null) {
			showStep(WalletLinkStep.CredentialInput(base64Request, checksum, credentialEditable))
		}
	}

	/**
	 * Each step builds its fragment through WalletFragmentFactory with the wallet type from the
	 * intent; the verification step also retitles the screen and takes base64Request and checksum
	 * from the intent extras.
	 */
	private fun showStep(step: WalletLinkStep) {
		val fragment = when (step) {
			is WalletLinkStep.CredentialInput -> WalletFragmentFactory.newLinkFragment(
				wallet = walletType,
				base64Request = step.base64Request,
				checksum = step.checksum,
				credentialEditable = step.credentialEditable
			)
			is WalletLinkStep.OtpVerification -> {
				setTitle("Verify OTP")

				WalletFragmentFactory.newVerifyFragment(
					wallet = walletType,
					base64Request = base64Request,
					checksum = checksum,
					mobileNumber = step.mobileNumber,
					validateToken = step.validateToken
				)
			}
		}

		replaceFragment(fragment)
	}

	/**
	 * The replace is not added to the back stack, so Back from the OTP step does not return to
	 * credential input.
	 */
	private fun replaceFragment(fragment: Fragment) {
		supportFragmentManager.beginTransaction()
			.replace(R.id.fragment_container, fragment)
			.commit()
	}

	override fun onOtpSent(mobileNumber: String, validateToken: String) {
		showStep(
			WalletLinkStep.OtpVerification(
				base64Request = base64Request,
				checksum = checksum,
				mobileNumber = mobileNumber,
				validateToken = validateToken
			)
		)
	}

	override fun onOtpFailed() {
		// The message has an empty title and isError false; the user stays on the credential
		// screen and can tap the link button again.
		showMessage(
			view = window.decorView.findViewById<View>(android.R.id.content),
			title = "",
			message = "Couldn't send OTP. Please try again.",
			isError = false
		)
	}

	override fun onWalletLinked(walletDetails: WalletDetails) {
		finishWithCompleteResult(walletDetails)
	}

	/**
	 * Extras are read on first use in onCreate; a missing string becomes an empty string through
	 * orEmpty.
	 */
	private val base64Request by lazy {
		intent.extras?.getString("base64_request", null).orEmpty()
	}

	private val checksum by lazy {
		intent.extras?.getString("checksum", null).orEmpty()
	}

	private val credentialEditable: Boolean by lazy {
		intent.extras?.getBoolean("credential_editable", false) ?: false
	}

	private val walletType: Wallet by lazy {
		// The cast throws if the extra is absent, so every launch must carry wallet_type, which
		// newIntent always puts.
		intent.extras?.getSerializable("wallet_type") as Wallet
	}

	companion object {
		fun newIntent(
			context: Context,
			wallet: Wallet,
			base64Request: String,
			checksum: String,
			credentialEditable: Boolean
		): Intent {
			val intent = Intent(context, WalletLinkActivity::class.java)
			intent.putExtra("wallet_type", wallet)
			intent.putExtra("base64_request", base64Request)
			intent.putExtra("checksum", checksum)
			intent.putExtra("credential_editable", credentialEditable)

			return intent
		}
	}
}
