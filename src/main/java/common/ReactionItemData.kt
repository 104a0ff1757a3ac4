package common

import androidx.annotation.DrawableRes

/**
 * One reaction as a row shows it: its place in the row, its key and its icon.
 */
data class ReactionItemData(
    val position: Int,
    val title: String,
    val description: String,
    val key: String,
    @DrawableRes val drawable: Int
)
