/*
 * Forwards every click on its view to AuthProviderActivity.handleRetry for the activity it was
 * built with.
 */
package o

import android.view.View

import com.dream.sports.provider.ui.AuthProviderActivity

class AuthActionClickListener(val activity: AuthProviderActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        AuthProviderActivity.handleRetry(activity)
    }
}
