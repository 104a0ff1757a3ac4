package com.alralin.commons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lib.dreampay.R

/**
 * Blocking "processing payment" dialog shown over a payment page while its result is awaited;
 * the user cannot cancel it, the page dismisses it.
 */
class PaymentProcessingDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dpay_payment_processing, container, false)
}
