package core

import android.app.Activity
import com.alralin.commons.ResponseListener

/**
 * Starts one wallet step (linking or charging) from the given activity and reports it to the
 * listener: Loading, then Complete or Error.
 */
fun interface WalletLauncher<T> {
    fun launch(activity: Activity, listener: ResponseListener<T>)
}
