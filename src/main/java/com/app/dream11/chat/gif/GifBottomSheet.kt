package com.app.dream11.chat.gif

import com.app.dream11.core.ui.BaseBottomSheetFragment

/** The chat's GIF picker sheet; the sheet base's dismiss check is its one use. */
abstract class GifBottomSheet : BaseBottomSheetFragment<Any>()
