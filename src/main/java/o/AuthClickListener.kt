/*
 * Forwards every click on its view to AuthProviderActivity.cancelLogin for the activity it holds.
 */
package o

import android.view.View

import com.dream.sports.provider.ui.AuthProviderActivity

class AuthClickListener(val activity: AuthProviderActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        AuthProviderActivity.cancelLogin(activity)
    }
}
