/*
 * Receives the popup menu item that was picked.
 */
package o

import shared.PopupMenuItem

interface PopupItemClickListener {
    fun onPopupItemClick(item: PopupMenuItem)
}
