package com.sendbird.android.params

public class NotificationTemplateListParams {
    /**
     * Filters the list by matching the `keys` of Templates.
     * Only templates matching with one or more of the provided keys values are returned.
     */
    public var keys: List<String>? = null

    /**
     * Specifies whether to sort template list in a descending/ascending order.
     * The default is false. (Ascending order)
     */
    public var reverse: Boolean = false

    /**
     * The maximum number of templates returned per page.
     * The default value is 20.
     */
    public var limit: Int = 20

    /**
     * Unlike the other fields, keys is copied into a new list, so the copy does not share the
     * caller's list.
     */
    public fun copy(
        reverse: Boolean = this.reverse,
        keys: List<String>? = this.keys,
        limit: Int = this.limit
    ): NotificationTemplateListParams = NotificationTemplateListParams().also {
        it.reverse = reverse
        // A null list stays null. It is not turned into an empty list.
        it.keys = keys?.toList()
        it.limit = limit
    }
}
