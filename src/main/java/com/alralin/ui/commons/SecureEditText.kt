/*
 * Every constructor passes its arguments to the material text field first and then calls secure(),
 * so the restrictions apply whether the view is inflated from a layout or built in code.
 */
package com.alralin.ui.commons

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.google.android.material.textfield.TextInputEditText

/**
 * A card field (expiry, CVV) whose text can't be selected, copied or pasted: no selection menu
 * and no long press.
 */
open class SecureEditText : TextInputEditText {
    constructor(context: Context) : super(context) {
        secure()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        secure()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        secure()
    }

    private fun secure() {
        // Returning false from onCreateActionMode stops the selection action mode from starting,
        // so no cut, copy or paste menu opens for selected text.
        customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = false

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

            override fun onDestroyActionMode(mode: ActionMode) {}
        }
        // A long press is what would otherwise begin a selection.
        isLongClickable = false
        setTextIsSelectable(false)
    }
}
