package app

/** Hears the recommended-profiles section's navigation: its "view all" (secondary) action. */
interface NavItemSelectedListener {
    fun onSecondaryAction()
}
