package o

import com.app.dream11.dream11.messagepool.NotifyType

/**
 * A message of the app's pool that names its type when made; one made without a type is a React
 * callback, the pool's messages from the scripts.
 */
abstract class PoolMessage(private val type: NotifyType?) : Message {
    override fun type(): NotifyType = type ?: NotifyType.REACT_CALLBACK
}
