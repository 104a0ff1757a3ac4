package core

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A card screen that hears when one of its bottom sheets closes (the sheets' base tells its parent
 * fragment), so it can restore its pay button.
 */
interface BottomSheetDismissListener {
    fun onDismissed(bottomSheet: BottomSheetDialogFragment)
}
