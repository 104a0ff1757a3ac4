// Stand-in for the UPI direct SDK's start-up (registering the merchant's customer and reading the
// customer's bank accounts), which no registry serves. Both answer that UPI direct is not
// available; terminate has nothing to release.
package o

import androidx.fragment.app.FragmentActivity
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UserAccountResponse

object UpiDirectInitializer {
    fun initiate(merchantKey: String, accountKey: String, merchantCustomerId: String, responseListener: ResponseListener<Boolean>) {
        responseListener.onEvent(Response.Error(ErrorResult("FE005", "UPI direct is not available")))
    }

    fun fetchUserAccounts(activity: FragmentActivity, base64Request: String, checksum: String, responseListener: ResponseListener<UserAccountResponse>) {
        responseListener.onEvent(Response.Error(ErrorResult("FE005", "UPI direct is not available")))
    }

    @JvmStatic
    fun terminate() {
    }
}
