package o

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.dream11.messagepool.NotifyType

/** A user's new social connection status, sent when the user is followed or unfollowed. */
class SetupMessage(private val data: Data) : Message {

    override fun type(): NotifyType = NotifyType.UPDATE_FOLLOW_STATUS

    fun data(): Data = data

    class Data(val userGuid: String, val socialConnectionStatus: MyConnectionStatus?)
}
