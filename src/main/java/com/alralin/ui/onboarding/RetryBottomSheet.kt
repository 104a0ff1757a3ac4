/*
 * Shows a bottom sheet that offers to try again after wallet creation fails, and logs analytics
 * when it is shown and when retry is tapped. The back button, outside touches and dragging cannot
 * close it, so the two buttons are the only way out. Try again is passed to the parent fragment
 * through RetryListener, and cancel just dismisses the sheet.
 */
package com.alralin.ui.onboarding

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.asAuthModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import shared.OnboardingAnalytics
import shared.R
import shared.RetryBottomSheetBinding
import shared.RetryListener
import common.argumentOrDefault

public class RetryBottomSheet : BottomSheetDialogFragment() {
    private var retryListener: RetryListener? = null
    private lateinit var binding: RetryBottomSheetBinding

    private var base64Request by argumentOrDefault("base64_request", "")
    /**
     * Decoded once, on first use in the shown-event tracking.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    /**
     * Only a parent fragment can be the listener, so the sheet must be shown through that
     * fragment's child fragment manager; otherwise try again only logs analytics.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is RetryListener) {
            retryListener = parentFragment as? RetryListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        setStyle(STYLE_NORMAL, R.style.AlraLin_OnboardingTheme)

        // The safe cast leaves dragging unchanged if the dialog is not a BottomSheetDialog.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.behavior?.isDraggable = false

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RetryBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        OnboardingAnalytics.trackRetryShown(authModel, false, null, false, "create_wallet", null)
    }

    private fun setupButtons() {
        binding.apply {
            tryAgainButton.setOnClickListener { onTryAgain() }
            cancelButton.setOnClickListener { onCancel() }
        }
    }

    /**
     * The sheet does not dismiss itself here; what follows is up to the listener.
     */
    private fun onTryAgain() {
        retryListener?.onRetry()
        OnboardingAnalytics.trackTryAgain(authModel, false, "Try again", null, false, null)
    }

    /**
     * Dismissing does not call the listener, so nothing restarts.
     */
    private fun onCancel() {
        dismiss()
    }
}
