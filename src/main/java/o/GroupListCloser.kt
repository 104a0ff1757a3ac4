/*
 * Takes channel data and ignores it. It disposes the query held in the shared reference, if one is
 * set, and then disconnects chat through the loader's chat feature.
 */
package o

import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.GroupListQuery
import kotlin.jvm.internal.Ref

class GroupListCloser(
    internal val groupListQuery: Ref.ObjectRef<GroupListQuery?>,
    internal val state: GroupListLoader
) : (ChannelData?) -> Unit {

    override fun invoke(data: ChannelData?) {
        groupListQuery.element?.dispose()

        state.chatFeature().disconnectChat()
    }

}
