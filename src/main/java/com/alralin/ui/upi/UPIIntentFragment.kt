/*
 * Shows the UPI apps passed in as a tappable list and, when collect is enabled, a VPA row that
 * opens the collect screen. Values come from the argument delegates or from bindArguments, and
 * setupViews reads them once the view exists. Tapping an app logs an init event and hands the
 * request, checksum, app and request code to the UPI payment call, but only the first tap starts a
 * payment. Tapping the VPA row replaces this fragment with a collect fragment kept on the back
 * stack.
 */
package com.alralin.ui.upi

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.alralin.commons.AuthModel
import com.alralin.commons.asAuthModel
import com.alralin.commons.isValidColor
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import java.util.Locale
import o.PaymentEvents
import o.UpiAppClickListener as AppClickHandler
import o.AppListAdapter
import o.ListItem as AppListItem
import alralin.FragmentArguments
import alralin.R
import alralin.UpiFragmentFactory
import o.UpiIntentBinding
import common.argumentOrDefault as argument
import common.argumentOrDefault as listArgument

class UPIIntentFragment : BaseFragment<UpiIntentBinding>(), View.OnClickListener {
    /**
     * Set on the first app tap and never cleared here, so later taps only log an event and do not
     * start a second payment.
     */
    private var paymentStarted = false
    /**
     * Passed to the collect fragment opened from the VPA row; the hosting activity forwards
     * results carrying this same code.
     */
    private val collectRequestCode = 967

    /**
     * The string is each delegate's key and the second value is its default; the 957 default below
     * matches the activity's UPI request code.
     */
    private var base64Request by argument<String>("base64_request", "")
    private var checksum by argument<String>("checksum", "")
    private var upiCollectAvailability by argument<UpiCollectAvailability>("upi_collect_availability", UpiCollectAvailability())
    private var upiEnabledApps by listArgument("upi_apps", arrayListOf<UpiApp>())
    private var requestCode by argument("req_code", 957)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> UpiIntentBinding
        get() = UpiIntentBinding::inflate

    /**
     * Decoded lazily on first read, so base64Request must already hold its value when
     * onViewCreated logs the landing event.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    // Applies the given arguments to this fragment.
    fun bindArguments(arguments: FragmentArguments.UpiIntent) {
        // Must run before the view is created, since setupViews and the lazy authModel read these
        // values only once.
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        upiCollectAvailability = arguments.upiCollectAvailability
        requestCode = arguments.requestCode
        upiEnabledApps = arguments.upiEnabledApps
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setToolbarTitle(getString(R.string.dpay_upi))

        // Track the screen's landing for analytics
        PaymentEvents.upiLanded(authModel)
    }

    private fun setupViews() {
        // The collect row is wired up only when the instrument is enabled; otherwise the whole
        // group is hidden and bindHealth never runs.
        if (upiCollectAvailability.isInstrumentEnabled) {
            // Not focusable, so a tap goes straight to onClick.
            binding.upiCollect.vpaRow.isFocusable = false
            binding.upiCollect.vpaRow.setOnClickListener(this)
            binding.upiCollectGroup.visibility = View.VISIBLE

            bindHealth()
        } else {
            binding.upiCollectGroup.visibility = View.GONE
        }


        binding.upiOptionsList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // buildItems puts a header first, so the adapter gets at least one item even when no apps
        // were passed.
        val items = buildItems(upiEnabledApps)
        // Each app row's click calls startPayment with that row's app.
        val appListAdapter = AppListAdapter(AppClickHandler { startPayment(it) }, items)
        binding.upiOptionsList.adapter = appListAdapter
    }

    private fun bindHealth() {
        val health = upiCollectAvailability.health
        // The banner shows only when health exists with a non-empty message; a null health or an
        // empty message hides the whole health root.
        if (health != null && health.healthMessage.isNotEmpty()) {
            val healthView = binding.upiCollect.health

            healthView.healthRoot.visibility = View.VISIBLE
            healthView.healthMessage.text = health.healthMessage

            // Color.parseColor throws on malformed input, so invalid strings are skipped and the
            // text keeps its layout color.
            if(health.textColor.isValidColor()) {
                healthView.healthMessage.setTextColor(Color.parseColor(health.textColor))
            }

            // With an empty icon string the icon view keeps its layout visibility; otherwise Glide
            // loads the image into it.
            if (health.healthIcon.isNotEmpty()) {
                healthView.healthIcon.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(health.healthIcon).into(healthView.healthIcon)
            }
        } else {
            binding.upiCollect.health.healthRoot.visibility = View.GONE
        }
    }

    private fun buildItems(apps: ArrayList<UpiApp>?): ArrayList<AppListItem> {
        val items = ArrayList<AppListItem>()
        items.add(AppListItem.Header)
        // A null list yields only the header; two apps give Header, App, App.
        apps?.forEach { items.add(AppListItem.AppItem(it)) }
        return items
    }

    private fun startPayment(app: UpiApp) {
        // If the fragment has no activity, nothing runs, not even the analytics event.
        activity?.let {
            // Track payment method selection
            val paymentMethod = "UPI_INTENT"
            val displayName = app.displayName ?: ""
            // Locale.ROOT keeps the lowercased status the same on every device locale; a null
            // anywhere in the chain gives an empty string.
            val upiHealthStatus = app.upiHealth?.upiAppHealthStatus?.name?.lowercase(Locale.ROOT) ?: ""
            // The last argument is true only on the tap that actually starts the payment.
            PaymentEvents.upiPaymentInit(
                base64Request,
                paymentMethod,
                displayName,
                upiHealthStatus,
                !paymentStarted
            )

            // This guard stops a second tap from launching another payment.
            if (!paymentStarted) {
                paymentStarted = true
                AlraLin.getUpi().payWithUpiApp(it, base64Request, checksum, app, requestCode)
            }
        }
    }

    override fun onClick(v: View?) {
        // Only clicks from the view with id input_vpa open the collect screen; any other view is
        // ignored.
        if (v?.id == R.id.input_vpa) {
            activity?.supportFragmentManager?.let {
                it.beginTransaction()?.let { ft ->
                    val collectFragment = UpiFragmentFactory.newCollectFragment(
                        base64Request,
                        checksum,
                        upiCollectAvailability,
                        collectRequestCode
                    )
                    // Enter and exit animations, then the pop animations used when the back stack
                    // returns to this list.
                    ft.setCustomAnimations(
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_top,
                        R.anim.slide_in_top,
                        R.anim.slide_out_bottom
                    )
                    // addToBackStack keeps this fragment restorable under the "upi-collect" entry.
                    ft.replace(
                        R.id.fragment_container,
                        collectFragment
                    ).addToBackStack("upi-collect").commit()
                }
            }
        }
    }
}
