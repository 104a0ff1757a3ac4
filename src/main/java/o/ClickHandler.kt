package o

/** The presenter behind a form's clickable parts: a tap on the form's link comes here. */
interface ClickHandler {
    fun onLinkClick()
}
