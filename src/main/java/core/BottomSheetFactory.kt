package core

import app.ScreenArguments
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.TokenizationEnforceData
import com.alralin.ui.ActionBottomSheet
import com.alralin.ui.ActionMode
import com.alralin.ui.bottomsheets.DPayBottomSheet
import com.alralin.ui.bottomsheets.TokenisationBottomSheet

/**
 * Makes the card screens' bottom sheets with their arguments set; the caller shows them in its
 * child fragment manager, so their clicks come back to it.
 */
object BottomSheetFactory {
    fun newDPayBottomSheet(
        title: String, message: String, requestCode: Int, primaryTitle: String, secondaryTitle: String
    ): DPayBottomSheet = DPayBottomSheet().apply {
        setArguments(ScreenArguments.DpayBottomsheetFragmentArguments(title, message, requestCode, primaryTitle, secondaryTitle))
    }

    /** The enforced tokenisation sheet: its know-more link shows and its close action does not. */
    internal fun newTokenisationBottomSheet(
        enforceData: TokenizationEnforceData, consentType: ConsentType, consentFlowEnum: CardConsentFlowEnum
    ): TokenisationBottomSheet = TokenisationBottomSheet().apply {
        bindArguments(
            ScreenArguments.TokenisationBottomSheetArguments(
                enforceData.headerText, enforceData.longMessages, enforceData.bulletPointers,
                enforceData.iconUrl, consentType, true, consentFlowEnum
            )
        )
    }

    fun newActionBottomSheet(
        requestCode: Int, actionMode: ActionMode, imageUrl: String?, headerText: String?,
        longMessages: ArrayList<String>?, descriptionPointers: ArrayList<String>?, infoLink: String?,
        infoLinkText: String?, primaryText: String?, secondaryText: String?
    ): ActionBottomSheet = ActionBottomSheet().apply {
        setArguments(
            ScreenArguments.ActionBottomSheetArguments(
                requestCode, actionMode, imageUrl, headerText, longMessages, descriptionPointers,
                infoLink, infoLinkText, primaryText, secondaryText
            )
        )
    }
}
