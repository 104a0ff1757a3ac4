/*
 * Holds a saved card and request inputs as a no-argument function; invoking it calls
 * ReasonCode.begin(), then CardActions.payWithSavedCard with them.
 */
package o

import android.app.Activity
import com.alralin.commons.cards.SavedCardModel

internal class SavedCardPaymentAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
    private val savedCard: SavedCardModel,
) : () -> Unit {
    override fun invoke() {
        ReasonCode.begin()
        CardActions.payWithSavedCard(activity, requestCode, base64, checkSum, savedCard)
    }
}
