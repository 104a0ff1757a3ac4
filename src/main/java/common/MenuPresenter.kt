package common

/** One option of a popup menu: its label and icon, and what a tap on it does. */
class MenuPresenter(val label: String, val icon: Int, private val action: () -> Unit) {
    fun onClick() = action()
}
