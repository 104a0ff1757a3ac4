package com.alralin.ui

/**
 * How many actions the payment action sheet offers; the card screens ask for a single one.
 */
enum class ActionMode {
    SINGLE_ACTION
}
