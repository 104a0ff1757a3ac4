package o

import com.alralin.commons.upi.UpiApp

/**
 * A row of the UPI app list (AppListAdapter): the header that opens the list, or one app.
 */
sealed class ListItem {
    object Header : ListItem()

    data class AppItem(val appInfo: UpiApp) : ListItem()
}
