package com.alralin.ui.bottomsheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the payment sheets; they show as material bottom sheet dialogs.
 */
abstract class BaseBottomSheet : BottomSheetDialogFragment()
