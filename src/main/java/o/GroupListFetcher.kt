/*
 * Maps a chat user to the next page of channel data. It asks the loader for a query, stores it in
 * the shared reference and fetches from it only while more groups remain.
 */
package o

import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatUser
import io.reactivex.Observable
import io.reactivex.ObservableSource as ResultSource
import kotlin.jvm.internal.Ref

class GroupListFetcher(
    internal val groupListQuery: Ref.ObjectRef<GroupListQuery?>,
    internal val state: GroupListLoader
) : (IChatUser) -> ResultSource<out ChannelData>? {

    override fun invoke(it: IChatUser): ResultSource<out ChannelData>? {
        // The query is stored before the check, so any holder of the same reference sees it even
        // when this call returns an empty result.
        groupListQuery.element = state.groupListQuery()
        // only fetch while the query still has more groups
        return if (groupListQuery.element?.hasMoreGroups() == true) {
            groupListQuery.element?.fetchGroupList()
        } else {
            // A null query, or one without more groups, yields an observable that completes at
            // once without emitting anything.
            Observable.empty()
        }
    }

}
