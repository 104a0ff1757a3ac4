package o

import com.alralin.commons.upi.UpiApp

/**
 * Told which UPI app a row of the app list was tapped for (AppListAdapter); rows of apps that are
 * down take no taps.
 */
fun interface UpiAppClickListener {
    fun invoke(app: UpiApp)
}
