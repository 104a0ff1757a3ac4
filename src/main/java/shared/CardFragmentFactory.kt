package shared

import app.ScreenArguments
import com.alralin.ui.card.AddCardFragment
import com.alralin.ui.card.CvvFragment

/**
 * Makes the card screen's steps with their arguments set: adding a card (flow 1), adding one and
 * paying with it (flow 2, whose payment answers requestCode) and a saved card's CVV step.
 */
object CardFragmentFactory {

    fun newCardFragment(base64Request: String, checksum: String) = AddCardFragment().apply {
        applyArguments(ScreenArguments.AddCardFragmentArguments(1, base64Request, checksum, null))
    }

    fun newSaveCardFragment(base64Request: String, checksum: String, requestCode: Int) = AddCardFragment().apply {
        applyArguments(ScreenArguments.AddCardFragmentArguments(2, base64Request, checksum, requestCode))
    }

    fun newAcsFragment(base64Request: String, checksum: String, requestCode: Int, cardToken: String) = CvvFragment().apply {
        applyArguments(ScreenArguments.CvvFragmentArguments(base64Request, checksum, requestCode, cardToken))
    }
}
