package o

import com.app.dream11.dream11.messagepool.NotifyType

/** A message sent through the app's [MessagePool]; its type decides which listeners get it. */
interface Message {
    fun type(): NotifyType
}
