package com.app.dream11.chat.reaction

/**
 * The reactions sheet's close button.
 */
interface IReactionBottomSheetHandler {
  fun onCancelClicked()
}
