// Stand-in for the chat's GIF picker sheet, whose content is Giphy's grid (Giphy's SDK is not
// served): only its type is used, by the sheet base's dismiss check.
package com.app.dream11.chat.gif

import com.app.dream11.core.ui.BaseBottomSheetFragment

abstract class GifBottomSheet : BaseBottomSheetFragment<Any>()
