package com.alralin.ui.bottomsheets

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import core.BottomSheetDismissListener

/**
 * Base of the payment sheets; they show as material bottom sheet dialogs. A parent fragment that
 * is a BottomSheetDismissListener hears when one closes.
 */
abstract class BaseBottomSheet : BottomSheetDialogFragment() {
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? BottomSheetDismissListener)?.onDismissed(this)
    }
}
