// Stand-in: the listener of the cast route's status (Google Cast's framework is not here; no status
// ever changes), as player.VideoSession registers it on RemoteMediaManager.
package player

interface CastListener {
    fun onCastStatusChanged(status: RemoteMediaManager.Status)
}
