package o

/** Told by the chat list's request carousel once it has loaded its requests again. */
fun interface RequestCountRefreshListener {
    fun onRequestCountRefreshed()
}
