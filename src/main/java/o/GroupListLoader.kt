package o

import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatFeature

/**
 * What a paged group list load works on: it makes the query of the next page and gives the chat
 * feature whose connection the load uses. The load's steps (GroupListFetcher, GroupListCloser,
 * GroupListCloserOnError) share the query they made through a reference.
 */
interface GroupListLoader {
    fun groupListQuery(): GroupListQuery?

    fun chatFeature(): IChatFeature
}
