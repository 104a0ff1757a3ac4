package o

/** Hears the taps on a suggested user's row: the row itself, and its action (status) button. */
interface NavItemSelectedListener {
    fun onItemSelected(user: SuggestedUserVM)

    fun onActionClick(user: SuggestedUserVM)
}
