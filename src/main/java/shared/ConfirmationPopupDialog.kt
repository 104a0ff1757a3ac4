package shared

import android.content.Context
import o.ConfirmDialog

/**
 * The chat windows' confirmation popup (exit a chat, reject or block a message request): a title,
 * its explanation, the confirming and the cancelling action, and optionally a picture by url or
 * resource. The listener hears which of the two actions, or the cross, the user chose.
 */
class ConfirmationPopupDialog(
    context: Context,
    listener: Listener,
    title: String,
    subtitle: String,
    positiveActionText: String,
    negativeActionText: String,
    imageUrl: String?,
    imageRes: Int?
) : ConfirmDialog(context, listener, title, subtitle, positiveActionText, negativeActionText, imageUrl, imageRes) {

    interface Listener : ConfirmDialog.Listener
}
