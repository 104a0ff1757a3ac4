// Stand-in: the session's listener of the cast route (Google Cast's framework is not here). It
// keeps the last status the route reported; no cast device connects, so none is ever reported.
package player

class CastStatusListener : CastListener {
    var lastStatus: RemoteMediaManager.Status? = null
        private set

    override fun onCastStatusChanged(status: RemoteMediaManager.Status) {
        lastStatus = status
    }
}
