/*
 * Does the same cleanup for an error: it disposes the query in the shared reference if one is set,
 * then disconnects chat. The throwable itself is not examined.
 */
package o

import com.app.dream11.chat.groups.GroupListQuery
import kotlin.jvm.internal.Ref

class GroupListCloserOnError(
    internal val groupListQuery: Ref.ObjectRef<GroupListQuery?>,
    internal val state: GroupListLoader
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        groupListQuery.element?.dispose()

        state.chatFeature().disconnectChat()
    }

}
