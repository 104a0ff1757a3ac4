/*
 * Collects a UPI ID from the user, limits what can be typed, and enables the submit button only
 * when the text matches a UPI ID pattern. Submitting launches the collect intent from AlraLin with
 * the request, checksum, ID and request code. The result comes back through upiCollectLauncher.
 * Success and most errors are handed to the host activity, which then finishes. An invalid-ID
 * error keeps the screen open. The launching flag is shared by launchVpa and the result callback
 * so that only one collect intent is outstanding at a time.
 */
package com.alralin.ui.upi

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.alralin.commons.AuthModel
import com.alralin.commons.Result
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.isValidColor
import com.alralin.commons.showKeyboard
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.google.gson.Gson
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentUpiCollectBinding
import java.util.regex.Pattern
import core.ContextSetting
import o.PaymentEvents
import core.UpiArguments
import common.argumentOrDefault as argument

class UPICollectFragment : BaseFragment<FragmentUpiCollectBinding>() {

    private var base64Request: String by argument("base64_request", "")
    private var checksum: String by argument("checksum", "")
    private var upiCollectAvailability: UpiCollectAvailability by argument(
        "upi_collect_availability",
        UpiCollectAvailability()
    )
    /**
     * Not used on this screen except to be passed on to getVpaIntent.
     */
    private var requestCode: Int by argument("req_code", 967)

    /**
     * Built once, on first access, from whatever base64Request holds at that moment, so
     * applyArguments must run before onViewCreated reads it.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    /**
     * Set before the intent is launched, so extra taps cannot start a second collect intent. Only
     * the failure paths in the result callback change it again.
     */
    private var launching = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpiCollectBinding =
        FragmentUpiCollectBinding::inflate


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ContextSetting(context).update(true)

        // Focuses the field and raises the keyboard so the user can type the ID at once.
        binding.content.vpaInput.requestFocus()
        activity?.showKeyboard()

        // The filter runs before the text changes, so the watcher only ever validates characters
        // the filter has let through.
        binding.content.vpaInput.addTextChangedListener(createTextWatcher())
        binding.content.vpaInput.filters = arrayOf(createUpiInputFilter())
        binding.submitButton.setOnClickListener { submit() }

        setToolbarTitle(getString(R.string.dpay_upi))
        showHealthMessage()

        PaymentEvents.upiCollectLanded(authModel)
    }

    /**
     * Overwrites every argument-backed property, and a later launch uses the new values.
     */
    fun applyArguments(arguments: UpiArguments.Collect) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        requestCode = arguments.requestCode
        upiCollectAvailability = arguments.upiCollectAvailability
    }

    /**
     * Toggles the inline error. The message is fixed, whatever error code caused it.
     */
    private fun showUpiError(show: Boolean) {
        if (show) {
            binding.content.upiErrorText.isErrorEnabled = true
            binding.content.upiErrorText.error = "Invalid UPI ID"
        } else {
            binding.content.upiErrorText.isErrorEnabled = false
            binding.content.upiErrorText.error = null
        }
    }

    /**
     * The banner is shown only when health is present and its message is non-empty. Otherwise the
     * root is hidden. The text colour and the Glide-loaded icon are applied only when their values
     * are valid or non-empty.
     */
    private fun showHealthMessage() {
        upiCollectAvailability.health?.let {
            if (it.healthMessage.isNotEmpty()) {
                binding.content.healthBanner.apply {
                    healthRoot.visibility = View.VISIBLE
                    healthMessage.text = it.healthMessage
                    if (it.textColor.isValidColor()) {
                        healthMessage.setTextColor(Color.parseColor(it.textColor))
                    }
                    if (it.healthIcon.isNotEmpty()) {
                        healthIcon.visibility = View.VISIBLE
                        Glide
                            .with(binding.root.context)
                            .load(it.healthIcon)
                            .into(healthIcon)
                    }
                }
            } else {
                binding.content.healthBanner.healthRoot.visibility = View.GONE
            }
        } ?: run { binding.content.healthBanner.healthRoot.visibility = View.GONE }
    }

    // Input Filter that allows only letters, digits and . @ -
    private fun createUpiInputFilter(): InputFilter {
        // Rejects the whole inserted chunk when any single character is disallowed. Pasting "ab
        // cd" inserts nothing, because of the space, and "_" is refused too. Returning null keeps
        // the input unchanged.
        return object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                for (i in start until end) {
                    if (!Character.isLetterOrDigit(source[i])
                        &&
                        source[i] != '.'
                        &&
                        source[i] != '@'
                        &&
                        source[i] != '-'
                    ) {
                        return ""
                    }
                }
                return null
            }
        }
    }

    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val regex = "^[a-zA-Z0-9\\-.]+(@[a-zA-Z0-9]{3,})\$"
                val pattern = Pattern.compile(regex)
                val match = pattern.matcher(s)
                binding.submitButton.isEnabled = match.matches()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
    }


    /**
     * Clears any earlier error and hides the keyboard before the launch, so the result callback
     * can show a fresh error.
     */
    private fun submit() {
        showUpiError(false)
        context?.hideKeyboard()
        binding.content.vpaInput.clearFocus()
        launchVpa()
    }

    private fun launchVpa() {
        val vpa = binding.content.vpaInput.text.toString()
        val activity = activity
        // With no attached activity, nothing is logged or launched.
        if (activity != null) {
            // Logged on every tap, including repeat taps. The last argument reports whether this
            // tap actually starts a launch.
            PaymentEvents.upiPaymentInit(
                base64Request,
                "UPI_COLLECT",
                vpa,
                "", !launching
            )
            if (!launching) {
                launching = true
                upiCollectLauncher.launch(
                    AlraLin.getUpi().getVpaIntent(
                        activity,
                        base64Request,
                        checksum,
                        vpa,
                        requestCode
                    )
                )
            }
        }
    }
    /**
     * Hides the keyboard whenever the screen stops, for example while the collect intent is in
     * front.
     */
    override fun onStop() {
        super.onStop()
        context?.hideKeyboard()
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires.
     */
    private val upiCollectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                showUpiError(false)
                activity?.let {
                    it.setResult(activityResult.resultCode, activityResult.data)
                    it.finish()
                }
            } else {
                // A failed result without a "result" extra only clears the launching flag, and the
                // screen stays as it is.
                if (activityResult.data != null && activityResult.data?.hasExtra("result") == true) {
                    val result =
                        Gson().fromJson(activityResult.data?.getStringExtra("result"), Result::class.java)
                    // GQL02 marks an invalid UPI ID: stay on screen so it can be corrected
                    if (result?.error?.code == "GQL02") {
                        showUpiError(true)
                        launching = !launching
                    } else {
                        // Any other error code also ends this screen and forwards the failed
                        // result as received.
                        activity?.let {
                            it.setResult(activityResult.resultCode, activityResult.data)
                            it.finish()
                        }
                    }
                } else {
                    launching = false
                }
            }
        }

    companion object {
        /** The submit button's click, as common.FragmentClickListener sends it. */
        @JvmStatic
        fun onCollectClick(fragment: UPICollectFragment) {
            fragment.submit()
        }
    }
}
