/*
 * Forwards pay-later calls to the object returned by AlraLin.getPayLater(), and launches
 * PayLaterActivity for a result. Eligibility, auto-debit and unlink results arrive through the
 * supplied ResponseListener, while the activity's result returns to the caller's activity under
 * the given requestCode.
 */
package o

import android.app.Activity

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.nonui.AlraLin
import com.alralin.ui.paylater.PayLaterActivity

/**
 * Thin forwarding layer over the AlraLin pay-later entry point.
 */
object PayLaterHelper {

    fun getEligibility(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PayLaterAvailbilityDetails>,
        payLaterEnum: PayLaterEnum
    ) {
        // Only the request, the checksum and the listener are passed on.
        AlraLin.getPayLater().getEligibility(
            base64Request,
            checksum,
            listener
        )
    }

    fun startPayLaterActivity(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        otpVerifiedList: ArrayList<String>?,
        payLaterOption: PayLaterEnum
    ) {

        // The result is delivered to the activity's onActivityResult with this requestCode;
        // otpVerifiedList may be null.
        activity.startActivityForResult(
            PayLaterActivity.newIntent(
                activity,
                base64Request,
                checksum,
                otpVerifiedList
            ), requestCode
        )
    }

    /**
     * Defaults to no authorised mobile numbers and LAZY_PAY when the caller omits them.
     */
    fun autoDebit(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PaymentResult>,
        authorisedMobileNumber: List<String>? = null,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {
        AlraLin.getPayLater().autoDebit(
            base64Request,
            checksum,
            authorisedMobileNumber,
            listener
        )
    }

    fun unLink(
        base64Request: String, checksum: String,
        isDeLinkedListener: ResponseListener<Boolean>,
        payLaterEnum: PayLaterEnum
    ) {
        // Unlike getEligibility, this call passes payLaterEnum through; the listener receives a
        // Boolean.
        AlraLin.getPayLater().unLink(
            base64Request,
            checksum,
            isDeLinkedListener,
            payLaterEnum
        )
    }
}
