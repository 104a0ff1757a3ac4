// Stand-in for the UPI direct SDK (a bank's in-app UPI onboarding, payment and account
// management), which no registry serves. Every flow answers that UPI direct is not available;
// it handles no back press, result or permission.
package core

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.Status

object UpiDirectSdk {
    private fun notAvailable() = ErrorResult("FE005", "UPI direct is not available")

    fun startOnboarding(activity: FragmentActivity, base64Request: String, checksum: String, listener: ResponseListener<Any>) {
        listener.onEvent(Response.Error(notAvailable()))
    }

    fun startPayment(
        activity: FragmentActivity,
        base64Request: String,
        checksum: String,
        accountRefId: String,
        ifsc: String,
        bankName: String,
        bankCode: String,
        accountType: String,
        deviceFingerPrint: String,
        customerMobileNumber: String,
        bankAccountUniqueId: String,
        maskedAccountNumber: String,
        mpinLength: String,
        mpinSet: String,
        isPrimary: String,
        otpLength: String,
        atmPinLength: String,
        vpa: String,
        showStatusScreen: Boolean,
        listener: ResponseListener<Any>
    ) {
        listener.onEvent(Response.Error(notAvailable()))
    }

    fun startManage(activity: FragmentActivity, base64Request: String, checksum: String, listener: ResponseListener<Status>) {
        listener.onEvent(Response.Error(notAvailable()))
    }

    fun onActivityResult(activity: FragmentActivity, requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun isBackHandled(): Boolean = false

    fun onRequestPermissionsResult(activity: FragmentActivity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    }
}
