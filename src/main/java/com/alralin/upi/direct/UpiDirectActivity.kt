/*
 * Runs one UPI operation (onboarding, payment or profile management) through UpiDirectManager and
 * finishes with the outcome as the activity result. A caller builds the launching intent with
 * createIntent, which stores every input as an extra. Each extra is read lazily on first use, and
 * onCreate picks the operation from the flow extra. Every listener hides the progress view and
 * then finishes the activity with either a complete result or an error result. While an operation
 * runs, activity results, permission results and back presses are passed to the manager so it can
 * take part in the activity's lifecycle.
 */
package com.alralin.upi.direct

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.UpiDirectManager
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.upi.OnboardUserResponse
import com.alralin.commons.upi.Status
import core.UpiDirectBinding

class UpiDirectActivity : FragmentActivity() {
  private lateinit var binding: UpiDirectBinding
  /**
   * A missing extra, or one that is not a UpiDirectFlow, becomes UNKNOWN, and startFlow then
   * finishes at once with an error.
   */
  private val flow: UpiDirectFlow by lazy {
    intent.getSerializableExtra(EXTRA_FLOW) as? UpiDirectFlow ?: UpiDirectFlow.UNKNOWN
  }
  /**
   * Absent extras become "" instead of null, so the manager always gets non-null strings. For
   * example, calling createIntent without checksum stores a null value under "checksum", and
   * getString returning null gives "" here.
   */
  private val base64Request: String by lazy {
    intent.extras?.getString(EXTRA_BASE_64_REQUEST) ?: ""
  }
  private val checksum: String by lazy {
    intent.extras?.getString(EXTRA_CHECKSUM) ?: ""
  }
  private val accountRefId: String by lazy {
    intent.extras?.getString(EXTRA_ACCOUNT_REF_ID) ?: ""
  }
  private val ifsc: String by lazy {
    intent.extras?.getString(EXTRA_IFSC) ?: ""
  }
  private val bankName: String by lazy {
    intent.extras?.getString(EXTRA_BANK_NAME) ?: ""
  }
  private val bankCode: String by lazy {
    intent.extras?.getString(EXTRA_BANK_CODE) ?: ""
  }
  private val accountType: String by lazy {
    intent.extras?.getString(EXTRA_ACCOUNT_TYPE) ?: ""
  }
  private val deviceFingerPrint: String by lazy {
    intent.extras?.getString(EXTRA_DEVICE_FINGERPRINT) ?: ""
  }
  private val customerMobileNumber: String by lazy {
    intent.extras?.getString(EXTRA_CUSTOMER_MOBILE) ?: ""
  }
  private val bankAccountUniqueId: String by lazy {
    intent.extras?.getString(EXTRA_BANK_ACCOUNT_UNIQUE_ID) ?: ""
  }
  private val maskedAccountNumber: String by lazy {
    intent.extras?.getString(EXTRA_MASKED_ACCOUNT_NUMBER) ?: ""
  }
  private val mpinLength: String by lazy {
    intent.extras?.getString(EXTRA_MPIN_LENGTH) ?: ""
  }
  private val mpinSet: String by lazy {
    intent.extras?.getString(EXTRA_MPIN_SET) ?: ""
  }
  private val isPrimary: String by lazy {
    intent.extras?.getString(EXTRA_IS_PRIMARY) ?: ""
  }
  private val otpLength: String by lazy {
    intent.extras?.getString(EXTRA_OTP_LENGTH) ?: ""
  }
  private val atmPinLength: String by lazy {
    intent.extras?.getString(EXTRA_ATM_PIN_LENGTH) ?: ""
  }
  private val vpa: String by lazy {
    intent.extras?.getString(EXTRA_VPA) ?: ""
  }
  /**
   * getBoolean returns false when the key is missing or its value is null, so a null
   * showStatusScreen passed to createIntent reads back as false.
   */
  private val showStatusScreen: Boolean by lazy {
    intent.extras?.getBoolean(EXTRA_SHOW_STATUS_SCREEN) ?: false
  }
  /**
   * This refers to the same object that onBackPressed and onRequestPermissionsResult call through
   * the name UpiDirectManager.
   */
  private val upiDirectSdk = UpiDirectManager
  companion object {
    private const val EXTRA_FLOW = "flow"
    private const val EXTRA_BASE_64_REQUEST = "base64_request"
    private const val EXTRA_CHECKSUM = "checksum"
    private const val EXTRA_ACCOUNT_REF_ID = "account_ref_id"
    private const val EXTRA_IFSC = "ifsc"
    private const val EXTRA_BANK_NAME = "bank_name"
    private const val EXTRA_BANK_CODE = "bank_code"
    private const val EXTRA_ACCOUNT_TYPE = "account_type"
    private const val EXTRA_DEVICE_FINGERPRINT = "DEVICE_FINGERPRINT"
    private const val EXTRA_CUSTOMER_MOBILE = "CUSTOMER_MOBILE"
    private const val EXTRA_BANK_ACCOUNT_UNIQUE_ID = "BANK_ACCOUNT_UNIQUE_ID"
    private const val EXTRA_MASKED_ACCOUNT_NUMBER = "MASKED_ACCOUNT_NUMBER"
    private const val EXTRA_MPIN_LENGTH = "MPIN_LENGTH"
    private const val EXTRA_MPIN_SET = "MPIN_SET"
    private const val EXTRA_IS_PRIMARY = "IS_PRIMARY"
    private const val EXTRA_OTP_LENGTH = "OTP_LENGTH"
    private const val EXTRA_ATM_PIN_LENGTH = "ATM_PIN_LENGTH"
    private const val EXTRA_VPA = "vpa"
    private const val EXTRA_SHOW_STATUS_SCREEN = "SHOW_STATUS_SCREEN"

    /**
     * Only flow is required. Any string argument left out is still put under its key as null, so
     * readers must treat null and "" alike, as the lazy properties above do.
     */
    fun createIntent(
      context: Context,
      base64Request: String? = null,
      checksum: String? = null,
      accountRefId: String? = null,
      ifsc: String? = null,
      bankName: String? = null,
      bankCode: String? = null,
      accountType: String? = null,
      deviceFingerPrint: String? = null,
      customerMobileNumber: String? = null,
      bankAccountUniqueId: String? = null,
      maskedAccountNumber: String? = null,
      mpinLength: String? = null,
      mpinSet: String? = null,
      isPrimary: String? = null,
      otpLength: String? = null,
      atmPinLength: String? = null,
      vpa: String? = null,
      showStatusScreen: Boolean? = false,
      flow: UpiDirectFlow
    ) = Intent(context, UpiDirectActivity::class.java).apply {
      putExtra(EXTRA_BASE_64_REQUEST, base64Request)
      putExtra(EXTRA_CHECKSUM, checksum)
      // Stored as a Serializable, so the lazy flow property reads it back with
      // getSerializableExtra and a safe cast.
      putExtra(EXTRA_FLOW, flow)
      putExtra(EXTRA_ACCOUNT_REF_ID, accountRefId)
      putExtra(EXTRA_IFSC, ifsc)
      putExtra(EXTRA_BANK_NAME, bankName)
      putExtra(EXTRA_BANK_CODE, bankCode)
      putExtra(EXTRA_ACCOUNT_TYPE, accountType)
      putExtra(EXTRA_DEVICE_FINGERPRINT, deviceFingerPrint)
      putExtra(EXTRA_CUSTOMER_MOBILE, customerMobileNumber)
      putExtra(EXTRA_BANK_ACCOUNT_UNIQUE_ID, bankAccountUniqueId)
      putExtra(EXTRA_MASKED_ACCOUNT_NUMBER, maskedAccountNumber)
      putExtra(EXTRA_MPIN_LENGTH, mpinLength)
      putExtra(EXTRA_MPIN_SET, mpinSet)
      putExtra(EXTRA_IS_PRIMARY, isPrimary)
      putExtra(EXTRA_OTP_LENGTH, otpLength)
      putExtra(EXTRA_ATM_PIN_LENGTH, atmPinLength)
      putExtra(EXTRA_VPA, vpa)
      putExtra(EXTRA_SHOW_STATUS_SCREEN, showStatusScreen)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // binding is lateinit and must be set before startFlow, because every listener callback calls
    // hideProgress, which reads binding.
    binding = UpiDirectBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The progress view is hidden before any work starts, and Loading events never show it again,
    // so it is never visible during a flow.
    hideProgress()
    startFlow(flow)
  }

  private fun startFlow(flow: UpiDirectFlow) {
    when (flow) {
      // The listener's Complete and Error branches each hide the progress view, then end the
      // activity through the shared result helpers. Loading is ignored, so the activity waits with
      // no change until a final event arrives.
      UpiDirectFlow.ONBOARD -> upiDirectSdk.onboardUser(this, base64Request, checksum, object : ResponseListener<OnboardUserResponse> {
        override fun onEvent(response: Response<OnboardUserResponse>) {
          when (response) {
            is Response.Complete -> {
              hideProgress()
              finishWithCompleteResult(this@UpiDirectActivity, response.data)
            }
            is Response.Error -> {
              hideProgress()
              finishWithErrorResult(this@UpiDirectActivity, response.throwable)
            }
            Response.Loading -> {}
          }
        }
      })
      // The arguments are positional and must follow the manager's parameter order exactly. All
      // the fields are Strings, so swapping two of them still compiles but sends the wrong values.
      UpiDirectFlow.PAY -> upiDirectSdk.createPayment(
        this,
        base64Request,
        checksum,
        accountRefId,
        ifsc,
        bankName,
        bankCode,
        accountType,
        deviceFingerPrint,
        customerMobileNumber,
        bankAccountUniqueId,
        maskedAccountNumber,
        mpinLength,
        mpinSet,
        isPrimary,
        otpLength,
        atmPinLength,
        vpa,
        showStatusScreen,
        object : ResponseListener<PaymentResult> {
          override fun onEvent(response: Response<PaymentResult>) {
            when (response) {
              is Response.Complete -> {
                hideProgress()
                finishWithCompleteResult(this@UpiDirectActivity, response.data)
              }
              is Response.Error -> {
                hideProgress()
                finishWithErrorResult(this@UpiDirectActivity, response.throwable)
              }
              Response.Loading -> {}
            }
          }
        }
      )
      // The listener's Status result is passed unchanged to finishWithCompleteResult, the same
      // path the other two flows use.
      UpiDirectFlow.MANAGE -> upiDirectSdk.manageProfile(this, base64Request, checksum, object : ResponseListener<Status> {
        override fun onEvent(response: Response<Status>) {
          when (response) {
            is Response.Complete -> {
              hideProgress()
              finishWithCompleteResult(this@UpiDirectActivity, response.data)
            }
            is Response.Error -> {
              hideProgress()
              finishWithErrorResult(this@UpiDirectActivity, response.throwable)
            }
            Response.Loading -> {}
          }
        }
      })
      // The manager is never called here. The caller gets ErrorResult.unknown() instead.
      UpiDirectFlow.UNKNOWN -> finishWithErrorResult(this, ErrorResult.unknown())
    }
  }

  private fun hideProgress() {
    binding.progressView.visibility = View.INVISIBLE
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // The manager sees each result before super, so it can process results for requests it started
    // itself.
    upiDirectSdk.onActivityResult(this, requestCode, resultCode, data)
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onBackPressed() {
    // The manager gets the back press first. Only when it does not handle it does the activity
    // finish with a user-cancelled error. super is not called, so a back press never finishes the
    // activity without returning a result.
    if (!UpiDirectManager.handleBackPressed()) {
      finishWithErrorResult(this, ErrorResult.userCancelled())
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    // Permission results go to the manager before super runs, so permission requests it started
    // can continue.
    UpiDirectManager.handlePermissionsResult(this, requestCode, permissions, grantResults)
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }
}
