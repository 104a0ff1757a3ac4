// Stand-in for the card-vault (3DS) SDK's service object (HyperServices), which no registry serves.
// Without the SDK nothing is set up: it never becomes initialised, and an initiate is answered at
// once with a failed initiate_result event.
package `in`.dortarix.services

import android.content.Context
import androidx.fragment.app.FragmentActivity
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
import org.json.JSONObject

class HyperServices(private val context: Context) {
    val isInitialised: Boolean
        get() = false

    fun initiate(data: JSONObject, callback: HyperPaymentsCallbackAdapter) {
        val event = JSONObject()
            .put("event", "initiate_result")
            .put("requestId", data.optString("requestId"))
            .put("error", true)
            .put("errorMessage", "card vault SDK not present")
            .put("payload", JSONObject().put("status", "failure"))
        callback.onEvent(event, null)
    }

    fun process(activity: FragmentActivity, data: JSONObject) {
    }
}
