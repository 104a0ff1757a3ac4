package o

/**
 * One choice of the group window's contest-type popup (AutomaticContestHelper.showContestTypePopup):
 * the contest type it starts, its title and icon, who hears the click, and whether it shows the
 * coach-mark tool tip.
 */
data class ContestTypeItem(
    val contestType: Int,
    val title: String,
    val drawableResId: Int,
    val listener: ContestClickHandler?,
    val showToolTipCoachMark: Boolean
)
