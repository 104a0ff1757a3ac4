package o

/**
 * The unblock sheet's bar: the other user (id and guid), the name its title shows, and the
 * listener its buttons tell: cancel, confirm (unblock the user by id) and unblock-and-follow (by
 * guid).
 */
class ToolbarActionBar(val otherUserId: Int, val guid: String, val name: String, val listener: Listener?) : PageVM {
    /** What the sheet's binding hands to its unblock-and-follow choice: the user's guid. */
    val cancelData: String
        get() = guid

    /** What the sheet's binding hands to its unblock choice: the user's id. */
    fun getCommonViewModel(): Int = otherUserId

    interface Listener {
        fun onCancel()

        fun onConfirm(otherUserId: Int)

        fun onUnblock(guid: String)

        /** The sheet's binding (ToolbarActionBarBinding) calls the choices by these names. */
        fun onCancel(guid: String) = onUnblock(guid)

        fun onPrimaryClick(otherUserId: Int) = onConfirm(otherUserId)

        fun onAction() = onCancel()
    }
}
