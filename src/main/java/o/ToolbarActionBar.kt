package o

/**
 * The unblock sheet's bar: the other user (id and guid), the name its title shows, and the
 * listener its buttons tell: cancel, confirm (unblock the user by id) and unblock-and-follow (by
 * guid).
 */
class ToolbarActionBar(val otherUserId: Int, val guid: String, val name: String, val listener: Listener?) : PageVM {

    interface Listener {
        fun onCancel()

        fun onConfirm(otherUserId: Int)

        fun onUnblock(guid: String)
    }
}
