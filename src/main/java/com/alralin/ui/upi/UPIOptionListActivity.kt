/*
 * Hosts the UPI payment flow by reading the request and checksum from its launch intent, asking
 * for collect availability and then for the UPI app list, and picking one screen to show. The two
 * lookups run one after the other, and the availability result, or a default one on error, is
 * carried into the apps call. If any apps come back, the intent list is shown; otherwise the
 * collect screen is shown if it is enabled, and an empty state if not. Results under either UPI
 * request code are passed back unchanged and the activity finishes.
 */
package com.alralin.ui.upi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseActivity
import alralin.R
import o.ToolbarLayoutBinding
import alralin.UpiFragmentFactory
import alralin.UpiOptionsBinding

class UPIOptionListActivity : BaseActivity<UpiOptionsBinding>() {
    companion object {
        /**
         * The extra keys written here must match the ones the lazy properties below read.
         */
        fun newIntent(context: Context, base64Request: String, checksum: String): Intent {
            val intent = Intent(context, UPIOptionListActivity::class.java)
            intent.putExtra("base64_request", base64Request)
            intent.putExtra("checksum", checksum)
            return intent
        }
    }
    /**
     * These codes match the ones handed to the fragments; onActivityResult forwards results only
     * for these two.
     */
    private val upiRequestCode = 957
    private val collectRequestCode = 967
    /**
     * A missing extra gives an empty string rather than null.
     */
    private val base64Request by lazy {
        intent.extras?.getString("base64_request")?:""
    }
    private val checksum by lazy {
        intent.extras?.getString("checksum")?:""
    }
    override val bindingInflater: (LayoutInflater) -> UpiOptionsBinding
        get() = UpiOptionsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up the toolbar.
        setSupportActionBar(binding.toolbarLayout.toolbar)
        this.setTitle(getString(R.string.dpay_upi))

        // Starts the async chain; the app list is requested only after availability answers.
        fetchUpiCollectAvailability()
        setupToolbar()
    }

    private fun fetchUpiCollectAvailability() {
        AlraLin.getUpi().getUpiCollectAvailability(base64Request, checksum, object : ResponseListener<UpiCollectAvailability> {
            override fun onEvent(response: Response<UpiCollectAvailability>) {
                if (response is Response.Complete) {
                    // Success and failure both go on to fetch apps; on failure a default
                    // availability is used instead.
                    fetchUpiApps(response.data as UpiCollectAvailability)
                } else if (response is Response.Error) {
                    fetchUpiApps(UpiCollectAvailability())
                } else if (response == Response.Loading) {
                    showProgressView()
                }
            }
        })
    }

    override fun getToolbarLayout(): ToolbarLayoutBinding = binding.toolbarLayout

    private fun showFragment(
        upiCollectAvailability: UpiCollectAvailability,
        upiEnabledApps: ArrayList<UpiApp>
    ) {

        // Example: three apps show the intent list whatever the collect state, zero apps with
        // collect enabled open the collect fragment directly, and zero apps with collect disabled
        // show the empty state.
        val fragment = if (upiEnabledApps.size > 0) {
            UpiFragmentFactory.newIntentFragment(
                base64Request,
                checksum,
                upiEnabledApps,
                upiCollectAvailability,
                upiRequestCode
            )
        } else if (upiCollectAvailability.isInstrumentEnabled) {
            UpiFragmentFactory.newCollectFragment(
                base64Request,
                checksum,
                upiCollectAvailability,
                collectRequestCode
            )
        } else {
            // This branch yields null, so no fragment transaction is committed.
            binding.contentContainer.visibility = View.GONE
            binding.emptyState.visibility = View.VISIBLE
            null
        }
        if (fragment != null) {
            binding.emptyState.visibility = View.GONE
            binding.contentContainer.visibility = View.VISIBLE
            // Both callers have already hidden the progress bar before this runs.
            binding.progressBar.visibility = View.GONE
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment).commit()
        }
    }

    private fun fetchUpiApps(upiCollectAvailability: UpiCollectAvailability) {
        AlraLin.getUpi().getUpiAppsList(this, base64Request, checksum, object : ResponseListener<UpiAppsResponse> {
            override fun onEvent(response: Response<UpiAppsResponse>) {
                when (response) {
                    is Response.Complete -> {
                        hideProgressView()
                        showFragment(
                            upiCollectAvailability,
                            (response.data as UpiAppsResponse).upiApps
                        )
                    }
                    Response.Loading ->
                        showProgressView()
                    is Response.Error -> {
                        hideProgressView()
                        // showNoApps replaces the fetched availability with a default
                        // UpiCollectAvailability, so the choice of screen rests on that default.
                        showNoApps()
                    }
                    else -> {

                    }
                }
            }
        })
    }

    private fun showNoApps() {
        hideProgressView()
        showFragment(
            UpiCollectAvailability(),
            arrayListOf()
        )
    }

    private fun showProgressView() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressView() {
        binding.progressBar.visibility = View.GONE
    }

    override fun onBackPressed() {
        // super is not called, so Back ends the activity with a user-cancelled error result.
        this@UPIOptionListActivity.finishWithErrorResult(ErrorResult.userCancelled())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are left to super; matching results are relayed unchanged, so the
        // caller sees the same result code and data.
        if (requestCode == upiRequestCode || requestCode == collectRequestCode) {
            setResult(resultCode, data)
            finish()
        }
    }
}
